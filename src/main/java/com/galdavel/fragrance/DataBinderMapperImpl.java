/*
 * Resolves Android data-binding objects for this module's layouts and answers the reverse lookups
 * that a data-binding mapper must provide. A request arrives with a layout resource id. A static
 * sparse table turns that id into an internal number from 1 to 58. A switch on that number then
 * checks the root view's tag against the expected layout tag and constructs the matching binding
 * class. Two lazily built holder tables map tag strings back to layout resource ids and
 * binding-variable numbers to their names. All tables are filled once at class initialization and
 * only read afterwards, and collectDependencies supplies the other mappers this one is paired
 * with.
 */
package com.galdavel.fragrance;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdavel.fragrance.databinding.ActivityBleBindingImpl;
import com.galdavel.fragrance.databinding.ActivityMainBindingImpl;
import com.galdavel.fragrance.databinding.ActivityPageBindingImpl;
import com.galdavel.fragrance.databinding.ActivityScanBindingImpl;
import com.galdavel.fragrance.databinding.ActivityWebBindingImpl;
import com.galdavel.fragrance.databinding.DevicePopupBindingImpl;
import com.galdavel.fragrance.databinding.DialogAppUpgradeBindingImpl;
import com.galdavel.fragrance.databinding.DialogDeviceModeBindingImpl;
import com.galdavel.fragrance.databinding.DialogDeviceMoreBindingImpl;
import com.galdavel.fragrance.databinding.DialogInputBindingImpl;
import com.galdavel.fragrance.databinding.DialogPrivacyBindingImpl;
import com.galdavel.fragrance.databinding.FragmentAddScheduleBindingImpl;
import com.galdavel.fragrance.databinding.FragmentAddStaffBindingImpl;
import com.galdavel.fragrance.databinding.FragmentAddTimerBindingImpl;
import com.galdavel.fragrance.databinding.FragmentAddWifiBindingImpl;
import com.galdavel.fragrance.databinding.FragmentAreaBindingImpl;
import com.galdavel.fragrance.databinding.FragmentAuthBindingImpl;
import com.galdavel.fragrance.databinding.FragmentBatchRenewalBindingImpl;
import com.galdavel.fragrance.databinding.FragmentBindingBindingImpl;
import com.galdavel.fragrance.databinding.FragmentBleSearchBindingImpl;
import com.galdavel.fragrance.databinding.FragmentChangePasswordBindingImpl;
import com.galdavel.fragrance.databinding.FragmentDeviceModeBindingImpl;
import com.galdavel.fragrance.databinding.FragmentDeviceRenewalBindingImpl;
import com.galdavel.fragrance.databinding.FragmentGaodeMapBindingImpl;
import com.galdavel.fragrance.databinding.FragmentGoogleMapBindingImpl;
import com.galdavel.fragrance.databinding.FragmentGroupDetailsBindingImpl;
import com.galdavel.fragrance.databinding.FragmentGroupSettingBindingImpl;
import com.galdavel.fragrance.databinding.FragmentHomeBindingImpl;
import com.galdavel.fragrance.databinding.FragmentLiquidLevelBindingImpl;
import com.galdavel.fragrance.databinding.FragmentLoginBindingImpl;
import com.galdavel.fragrance.databinding.FragmentMeBindingImpl;
import com.galdavel.fragrance.databinding.FragmentMessageSettingBindingImpl;
import com.galdavel.fragrance.databinding.FragmentNameBindingImpl;
import com.galdavel.fragrance.databinding.FragmentRecoverPasswordBindingImpl;
import com.galdavel.fragrance.databinding.FragmentRunStatueBindingImpl;
import com.galdavel.fragrance.databinding.FragmentSearchDeviceBindingImpl;
import com.galdavel.fragrance.databinding.FragmentServiceRenewalBindingImpl;
import com.galdavel.fragrance.databinding.FragmentSettingBindingImpl;
import com.galdavel.fragrance.databinding.FragmentUserInfoBindingImpl;
import com.galdavel.fragrance.databinding.FragmentWarningDetailsBindingImpl;
import com.galdavel.fragrance.databinding.ItemAreaBindingImpl;
import com.galdavel.fragrance.databinding.ItemAuthBindingImpl;
import com.galdavel.fragrance.databinding.ItemAuthRecordBindingImpl;
import com.galdavel.fragrance.databinding.ItemBleSearchBindingImpl;
import com.galdavel.fragrance.databinding.ItemDeviceFilterBindingImpl;
import com.galdavel.fragrance.databinding.ItemDeviceMoreBindingImpl;
import com.galdavel.fragrance.databinding.ItemDeviceOperationBindingImpl;
import com.galdavel.fragrance.databinding.ItemDeviceRenewalBindingImpl;
import com.galdavel.fragrance.databinding.ItemDeviceSearchBindingImpl;
import com.galdavel.fragrance.databinding.ItemDeviceSelectBindingImpl;
import com.galdavel.fragrance.databinding.ItemGroupBindingImpl;
import com.galdavel.fragrance.databinding.ItemHomeBindingImpl;
import com.galdavel.fragrance.databinding.ItemMeBindingImpl;
import com.galdavel.fragrance.databinding.ItemMessageBindingImpl;
import com.galdavel.fragrance.databinding.ItemStaffBindingImpl;
import com.galdavel.fragrance.databinding.ItemTimerBindingImpl;
import com.galdavel.fragrance.databinding.LayoutDeviceHeaderBindingImpl;
import com.galdavel.fragrance.databinding.PopupDeviceFilterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method is a lookup over static tables, so an instance carries no state of its own and
 * separate instances give identical answers; the set of layouts it covers is fixed by the
 * constants, the static block and the switch below, which must be kept in step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key;
   * getDataBinder treats a result of 0 or less as an unknown layout, so a constant of 0 would make
   * its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYBLE = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYPAGE = 3;

  private static final int LAYOUT_ACTIVITYSCAN = 4;

  private static final int LAYOUT_ACTIVITYWEB = 5;

  /**
   * Values only need to be unique and positive. They follow the alphabetical order of the layout
   * names, but no lookup depends on that order, so a new layout can take the next free number, 59,
   * provided it also gets a put in the static block and a case in the switch.
   */
  private static final int LAYOUT_DEVICEPOPUP = 6;

  private static final int LAYOUT_DIALOGAPPUPGRADE = 7;

  private static final int LAYOUT_DIALOGDEVICEMODE = 8;

  private static final int LAYOUT_DIALOGDEVICEMORE = 9;

  private static final int LAYOUT_DIALOGINPUT = 10;

  private static final int LAYOUT_DIALOGPRIVACY = 11;

  /**
   * Fragment layouts fill 12 through 40, twenty-nine values. Each value must appear once as a put
   * and once as a case label: without the put the lookup yields 0 and getDataBinder returns null,
   * and without the case the switch ends at return null.
   */
  private static final int LAYOUT_FRAGMENTADDSCHEDULE = 12;

  private static final int LAYOUT_FRAGMENTADDSTAFF = 13;

  private static final int LAYOUT_FRAGMENTADDTIMER = 14;

  private static final int LAYOUT_FRAGMENTADDWIFI = 15;

  private static final int LAYOUT_FRAGMENTAREA = 16;

  private static final int LAYOUT_FRAGMENTAUTH = 17;

  private static final int LAYOUT_FRAGMENTBATCHRENEWAL = 18;

  private static final int LAYOUT_FRAGMENTBINDING = 19;

  private static final int LAYOUT_FRAGMENTBLESEARCH = 20;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 21;

  private static final int LAYOUT_FRAGMENTDEVICEMODE = 22;

  private static final int LAYOUT_FRAGMENTDEVICERENEWAL = 23;

  private static final int LAYOUT_FRAGMENTGAODEMAP = 24;

  private static final int LAYOUT_FRAGMENTGOOGLEMAP = 25;

  private static final int LAYOUT_FRAGMENTGROUPDETAILS = 26;

  private static final int LAYOUT_FRAGMENTGROUPSETTING = 27;

  private static final int LAYOUT_FRAGMENTHOME = 28;

  private static final int LAYOUT_FRAGMENTLIQUIDLEVEL = 29;

  private static final int LAYOUT_FRAGMENTLOGIN = 30;

  private static final int LAYOUT_FRAGMENTME = 31;

  private static final int LAYOUT_FRAGMENTMESSAGESETTING = 32;

  private static final int LAYOUT_FRAGMENTNAME = 33;

  private static final int LAYOUT_FRAGMENTRECOVERPASSWORD = 34;

  private static final int LAYOUT_FRAGMENTRUNSTATUE = 35;

  private static final int LAYOUT_FRAGMENTSEARCHDEVICE = 36;

  private static final int LAYOUT_FRAGMENTSERVICERENEWAL = 37;

  private static final int LAYOUT_FRAGMENTSETTING = 38;

  private static final int LAYOUT_FRAGMENTUSERINFO = 39;

  private static final int LAYOUT_FRAGMENTWARNINGDETAILS = 40;

  /**
   * Item layouts take 41 through 56. If two constants ever shared a value, the switch in
   * getDataBinder would fail to compile, because case labels must be distinct, so accidental reuse
   * of a number is caught at build time.
   */
  private static final int LAYOUT_ITEMAREA = 41;

  private static final int LAYOUT_ITEMAUTH = 42;

  private static final int LAYOUT_ITEMAUTHRECORD = 43;

  private static final int LAYOUT_ITEMBLESEARCH = 44;

  private static final int LAYOUT_ITEMDEVICEFILTER = 45;

  private static final int LAYOUT_ITEMDEVICEMORE = 46;

  private static final int LAYOUT_ITEMDEVICEOPERATION = 47;

  private static final int LAYOUT_ITEMDEVICERENEWAL = 48;

  private static final int LAYOUT_ITEMDEVICESEARCH = 49;

  private static final int LAYOUT_ITEMDEVICESELECT = 50;

  private static final int LAYOUT_ITEMGROUP = 51;

  private static final int LAYOUT_ITEMHOME = 52;

  private static final int LAYOUT_ITEMME = 53;

  private static final int LAYOUT_ITEMMESSAGE = 54;

  private static final int LAYOUT_ITEMSTAFF = 55;

  private static final int LAYOUT_ITEMTIMER = 56;

  private static final int LAYOUT_LAYOUTDEVICEHEADER = 57;

  /**
   * 58 is both the highest value and the number of layouts, which is why INTERNAL_LAYOUT_ID_LOOKUP
   * and the tag map are both sized 58.
   */
  private static final int LAYOUT_POPUPDEVICEFILTER = 58;

  /**
   * Keys are layout resource ids and values are the internal numbers above. The field is declared
   * before the static block because static initializers run in textual order; with the block
   * placed first, put would be called on a null field and class initialization would fail.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(58);

  static {
    // Each put keys on an R.layout resource id, so this table relies only on each layout having
    // its own distinct id, not on what the ids are. If two puts ever used the same key, the later
    // value would silently replace the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble, LAYOUT_ACTIVITYBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_page, LAYOUT_ACTIVITYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_popup, LAYOUT_DEVICEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_upgrade, LAYOUT_DIALOGAPPUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_mode, LAYOUT_DIALOGDEVICEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_more, LAYOUT_DIALOGDEVICEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_schedule, LAYOUT_FRAGMENTADDSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_staff, LAYOUT_FRAGMENTADDSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_timer, LAYOUT_FRAGMENTADDTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_wifi, LAYOUT_FRAGMENTADDWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_area, LAYOUT_FRAGMENTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth, LAYOUT_FRAGMENTAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_batch_renewal, LAYOUT_FRAGMENTBATCHRENEWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_binding, LAYOUT_FRAGMENTBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ble_search, LAYOUT_FRAGMENTBLESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_mode, LAYOUT_FRAGMENTDEVICEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_renewal, LAYOUT_FRAGMENTDEVICERENEWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gaode_map, LAYOUT_FRAGMENTGAODEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_google_map, LAYOUT_FRAGMENTGOOGLEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_details, LAYOUT_FRAGMENTGROUPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_setting, LAYOUT_FRAGMENTGROUPSETTING);
    // Worked example: R.layout.fragment_home is stored with value 28, so a call to getDataBinder
    // with that layout id reaches case LAYOUT_FRAGMENTHOME.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_liquid_level, LAYOUT_FRAGMENTLIQUIDLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_setting, LAYOUT_FRAGMENTMESSAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_name, LAYOUT_FRAGMENTNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recover_password, LAYOUT_FRAGMENTRECOVERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_run_statue, LAYOUT_FRAGMENTRUNSTATUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_device, LAYOUT_FRAGMENTSEARCHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_renewal, LAYOUT_FRAGMENTSERVICERENEWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_warning_details, LAYOUT_FRAGMENTWARNINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_area, LAYOUT_ITEMAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auth, LAYOUT_ITEMAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auth_record, LAYOUT_ITEMAUTHRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ble_search, LAYOUT_ITEMBLESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_filter, LAYOUT_ITEMDEVICEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_more, LAYOUT_ITEMDEVICEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_operation, LAYOUT_ITEMDEVICEOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_renewal, LAYOUT_ITEMDEVICERENEWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_search, LAYOUT_ITEMDEVICESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_select, LAYOUT_ITEMDEVICESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group, LAYOUT_ITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home, LAYOUT_ITEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_me, LAYOUT_ITEMME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_staff, LAYOUT_ITEMSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timer, LAYOUT_ITEMTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_device_header, LAYOUT_LAYOUTDEVICEHEADER);
    // This is the last of 58 puts, one per constant. A layout missing from this block is treated
    // as unknown by getDataBinder even if the switch has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_device_filter, LAYOUT_POPUPDEVICEFILTER);
  }

  /**
   * Builds the binding for a layout with a single root view, in three steps: resource id to
   * internal number, tag check, constructor. Every internal number 1 to 58 in the table has a
   * case, and each case either returns or throws. So for a known layout id the result is a new
   * binding or an exception, and null comes back only for ids absent from the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids give 0 here, the SparseIntArray default, which skips the tag check and
    // the switch and goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so a view from a layout this class has no
      // entry for is never inspected and never causes an exception.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails with a RuntimeException instead of null.
      // The tag comparison below is the only check here that the view belongs to the requested
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // The LAYOUT_ constants can serve as case labels because they are static final ints with
        // constant initializers, which Java treats as compile-time constants.
        case  LAYOUT_ACTIVITYBLE: {
          // The literal is written first so equals runs on a String that is never null. A tag that
          // is not a String, or a String with any other text such as "layout/activity_ble_1",
          // fails the comparison and reaches the throw below.
          if ("layout/activity_ble_0".equals(tag)) {
            // Each successful call constructs a fresh binding from the given component and root
            // view; nothing is cached or reused between calls.
            return new ActivityBleBindingImpl(component, view);
          }
          // The message appends the received tag through string concatenation, which calls its
          // toString; the tag was checked for null above, so building the message cannot itself
          // fail with a NullPointerException.
          throw new IllegalArgumentException("The tag for activity_ble is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAGE: {
          if ("layout/activity_page_0".equals(tag)) {
            return new ActivityPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEPOPUP: {
          if ("layout/device_popup_0".equals(tag)) {
            return new DevicePopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPUPGRADE: {
          if ("layout/dialog_app_upgrade_0".equals(tag)) {
            return new DialogAppUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEVICEMODE: {
          if ("layout/dialog_device_mode_0".equals(tag)) {
            return new DialogDeviceModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_device_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEVICEMORE: {
          if ("layout/dialog_device_more_0".equals(tag)) {
            return new DialogDeviceMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_device_more is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUT: {
          if ("layout/dialog_input_0".equals(tag)) {
            return new DialogInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        // Each case ties together three names that must agree: the constant, the tag literal and
        // the binding class. The tag literal must also equal the key for the same layout in
        // InnerLayoutIdLookup, or getLayoutId and this method would disagree about which tag means
        // which layout.
        case  LAYOUT_FRAGMENTADDSCHEDULE: {
          if ("layout/fragment_add_schedule_0".equals(tag)) {
            return new FragmentAddScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDSTAFF: {
          if ("layout/fragment_add_staff_0".equals(tag)) {
            return new FragmentAddStaffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_staff is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDTIMER: {
          if ("layout/fragment_add_timer_0".equals(tag)) {
            return new FragmentAddTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDWIFI: {
          if ("layout/fragment_add_wifi_0".equals(tag)) {
            return new FragmentAddWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAREA: {
          if ("layout/fragment_area_0".equals(tag)) {
            return new FragmentAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_area is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTH: {
          if ("layout/fragment_auth_0".equals(tag)) {
            return new FragmentAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATCHRENEWAL: {
          if ("layout/fragment_batch_renewal_0".equals(tag)) {
            return new FragmentBatchRenewalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_batch_renewal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDING: {
          if ("layout/fragment_binding_0".equals(tag)) {
            return new FragmentBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLESEARCH: {
          if ("layout/fragment_ble_search_0".equals(tag)) {
            return new FragmentBleSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ble_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEMODE: {
          if ("layout/fragment_device_mode_0".equals(tag)) {
            return new FragmentDeviceModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICERENEWAL: {
          if ("layout/fragment_device_renewal_0".equals(tag)) {
            return new FragmentDeviceRenewalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_renewal is invalid. Received: " + tag);
        }
        // Cases follow the order of the constants, but the switch dispatches on value, so
        // reordering the cases changes nothing.
        case  LAYOUT_FRAGMENTGAODEMAP: {
          if ("layout/fragment_gaode_map_0".equals(tag)) {
            return new FragmentGaodeMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gaode_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOOGLEMAP: {
          if ("layout/fragment_google_map_0".equals(tag)) {
            return new FragmentGoogleMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_google_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPDETAILS: {
          if ("layout/fragment_group_details_0".equals(tag)) {
            return new FragmentGroupDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPSETTING: {
          if ("layout/fragment_group_setting_0".equals(tag)) {
            return new FragmentGroupSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_setting is invalid. Received: " + tag);
        }
        // Worked example: if R.layout.fragment_home is requested for a view tagged
        // "layout/fragment_login_0", the lookup gives 28, this case runs, equals fails, and the
        // call throws "The tag for fragment_home is invalid. Received: layout/fragment_login_0".
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIQUIDLEVEL: {
          if ("layout/fragment_liquid_level_0".equals(tag)) {
            return new FragmentLiquidLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_liquid_level is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGESETTING: {
          if ("layout/fragment_message_setting_0".equals(tag)) {
            return new FragmentMessageSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAME: {
          if ("layout/fragment_name_0".equals(tag)) {
            return new FragmentNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOVERPASSWORD: {
          if ("layout/fragment_recover_password_0".equals(tag)) {
            return new FragmentRecoverPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recover_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRUNSTATUE: {
          if ("layout/fragment_run_statue_0".equals(tag)) {
            return new FragmentRunStatueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_run_statue is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHDEVICE: {
          if ("layout/fragment_search_device_0".equals(tag)) {
            return new FragmentSearchDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICERENEWAL: {
          if ("layout/fragment_service_renewal_0".equals(tag)) {
            return new FragmentServiceRenewalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_renewal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERINFO: {
          if ("layout/fragment_user_info_0".equals(tag)) {
            return new FragmentUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWARNINGDETAILS: {
          if ("layout/fragment_warning_details_0".equals(tag)) {
            return new FragmentWarningDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_warning_details is invalid. Received: " + tag);
        }
        // Item layouts go through the same single-view path and the same exact tag check as
        // activity, dialog and fragment layouts; nothing here differs by layout kind.
        case  LAYOUT_ITEMAREA: {
          if ("layout/item_area_0".equals(tag)) {
            return new ItemAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTH: {
          if ("layout/item_auth_0".equals(tag)) {
            return new ItemAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTHRECORD: {
          if ("layout/item_auth_record_0".equals(tag)) {
            return new ItemAuthRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auth_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLESEARCH: {
          if ("layout/item_ble_search_0".equals(tag)) {
            return new ItemBleSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ble_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEFILTER: {
          if ("layout/item_device_filter_0".equals(tag)) {
            return new ItemDeviceFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEMORE: {
          if ("layout/item_device_more_0".equals(tag)) {
            return new ItemDeviceMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEOPERATION: {
          if ("layout/item_device_operation_0".equals(tag)) {
            return new ItemDeviceOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICERENEWAL: {
          if ("layout/item_device_renewal_0".equals(tag)) {
            return new ItemDeviceRenewalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_renewal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICESEARCH: {
          if ("layout/item_device_search_0".equals(tag)) {
            return new ItemDeviceSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICESELECT: {
          if ("layout/item_device_select_0".equals(tag)) {
            return new ItemDeviceSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUP: {
          if ("layout/item_group_0".equals(tag)) {
            return new ItemGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOME: {
          if ("layout/item_home_0".equals(tag)) {
            return new ItemHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMME: {
          if ("layout/item_me_0".equals(tag)) {
            return new ItemMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTAFF: {
          if ("layout/item_staff_0".equals(tag)) {
            return new ItemStaffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_staff is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMER: {
          if ("layout/item_timer_0".equals(tag)) {
            return new ItemTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEVICEHEADER: {
          if ("layout/layout_device_header_0".equals(tag)) {
            return new LayoutDeviceHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_device_header is invalid. Received: " + tag);
        }
        // Last case, for internal number 58. A layout added with number 59 needs its own case
        // here, otherwise its lookup succeeds but execution falls out of the switch to return
        // null.
        case  LAYOUT_POPUPDEVICEFILTER: {
          if ("layout/popup_device_filter_0".equals(tag)) {
            return new PopupDeviceFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_device_filter is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP, because every
    // known id either returns a binding or throws in the switch.
    return null;
  }

  /**
   * Overload for layouts whose root consists of several views. It follows the same lookup and tag
   * steps as the single-view version, but reads only the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also guarantees that views[0]
    // below is in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation from resource id to internal number as the single-view overload; an unknown
    // id leads straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining array elements are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known layout with an untagged first view throws rather
        // than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // No layout in this class is handled by this overload: the switch has no cases, so a known
      // layout whose first view has a tag ends at return null.
      switch(localizedLayoutId) {
      }
    }
    // Every path through this overload that does not throw ends here, so its callers get null for
    // all inputs.
    return null;
  }

  /**
   * Maps a root-view tag to its layout resource id, the reverse of the tag check in getDataBinder,
   * with 0 meaning unknown. Example: "layout/item_me_0" gives R.layout.item_me, while
   * "layout/item_me_1" or "item_me" give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null also avoids the first-use initialization of InnerLayoutIdLookup.
    // The map lookup would give 0 for null anyway, since no null key is stored.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block, filling the
    // map once, and later calls only read it. The result is a boxed Integer, so it must be tested
    // for null before unboxing, or an unknown tag would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable number to its name. Only 0 through 17 are stored; any other number,
   * negative or larger, returns null, because SparseArray.get yields null for absent keys.
   * Example: 6 gives "device", 18 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the tag map, the table is built on the first call that touches InnerBrLookup, not
    // when this class loads.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding three mapper instances: the androidx data-binding
   * base adapters mapper followed by mappers from two other packages. Nothing is cached, so each
   * call constructs three new mapper objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 3 matches the three adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.vallato.framework.DataBinderMapperImpl());
    result.add(new com.dalnevik.commons.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the variable-name table in a nested class means the JVM's class-initialization rules
   * build it only when convertBrIdToString first reads sKeys, and not when DataBinderMapperImpl
   * itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the 18 keys, 0 through 17, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Key 0 holds "_all", and the other 17 names follow in alphabetical order at 1 through 17. A
      // lookup depends only on these number-name pairs, not on the order in which they are put.
      sKeys.put(0, "_all");
      sKeys.put(1, "area");
      sKeys.put(2, "ble");
      sKeys.put(3, "click");
      sKeys.put(4, "cn");
      sKeys.put(5, "confirm");
      sKeys.put(6, "device");
      sKeys.put(7, "email");
      sKeys.put(8, "mode");
      sKeys.put(9, "operation");
      sKeys.put(10, "password");
      sKeys.put(11, "position");
      sKeys.put(12, "schedule");
      sKeys.put(13, "show");
      sKeys.put(14, "sign");
      sKeys.put(15, "status");
      sKeys.put(16, "user");
      // 17 is the highest key; a name added at 18 would be readable through convertBrIdToString
      // with no other change in this class.
      sKeys.put(17, "value");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, nested for the same lazy first-use construction as
   * InnerBrLookup, so the 58 string keys are hashed only when a tag is first looked up.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same 58 tag literals that getDataBinder compares, one per layout. Matching is
     * exact and case-sensitive, through hashCode and String.equals.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(58);

    static {
      // The value is the R.layout resource id itself, not the internal number, so getLayoutId's
      // result can be passed straight back to getDataBinder. Example: "layout/activity_ble_0"
      // gives R.layout.activity_ble, which maps to internal 1 and builds ActivityBleBindingImpl.
      sKeys.put("layout/activity_ble_0", R.layout.activity_ble);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_page_0", R.layout.activity_page);
      sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/device_popup_0", R.layout.device_popup);
      sKeys.put("layout/dialog_app_upgrade_0", R.layout.dialog_app_upgrade);
      sKeys.put("layout/dialog_device_mode_0", R.layout.dialog_device_mode);
      sKeys.put("layout/dialog_device_more_0", R.layout.dialog_device_more);
      sKeys.put("layout/dialog_input_0", R.layout.dialog_input);
      sKeys.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
      sKeys.put("layout/fragment_add_schedule_0", R.layout.fragment_add_schedule);
      sKeys.put("layout/fragment_add_staff_0", R.layout.fragment_add_staff);
      sKeys.put("layout/fragment_add_timer_0", R.layout.fragment_add_timer);
      sKeys.put("layout/fragment_add_wifi_0", R.layout.fragment_add_wifi);
      sKeys.put("layout/fragment_area_0", R.layout.fragment_area);
      sKeys.put("layout/fragment_auth_0", R.layout.fragment_auth);
      sKeys.put("layout/fragment_batch_renewal_0", R.layout.fragment_batch_renewal);
      sKeys.put("layout/fragment_binding_0", R.layout.fragment_binding);
      sKeys.put("layout/fragment_ble_search_0", R.layout.fragment_ble_search);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_device_mode_0", R.layout.fragment_device_mode);
      sKeys.put("layout/fragment_device_renewal_0", R.layout.fragment_device_renewal);
      sKeys.put("layout/fragment_gaode_map_0", R.layout.fragment_gaode_map);
      sKeys.put("layout/fragment_google_map_0", R.layout.fragment_google_map);
      sKeys.put("layout/fragment_group_details_0", R.layout.fragment_group_details);
      sKeys.put("layout/fragment_group_setting_0", R.layout.fragment_group_setting);
      // Round trip for one layout: "layout/fragment_home_0" gives R.layout.fragment_home, which
      // the sparse table maps to 28, and the case for 28 accepts exactly the tag this lookup
      // started from.
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_liquid_level_0", R.layout.fragment_liquid_level);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_message_setting_0", R.layout.fragment_message_setting);
      sKeys.put("layout/fragment_name_0", R.layout.fragment_name);
      sKeys.put("layout/fragment_recover_password_0", R.layout.fragment_recover_password);
      sKeys.put("layout/fragment_run_statue_0", R.layout.fragment_run_statue);
      sKeys.put("layout/fragment_search_device_0", R.layout.fragment_search_device);
      sKeys.put("layout/fragment_service_renewal_0", R.layout.fragment_service_renewal);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_user_info_0", R.layout.fragment_user_info);
      sKeys.put("layout/fragment_warning_details_0", R.layout.fragment_warning_details);
      sKeys.put("layout/item_area_0", R.layout.item_area);
      sKeys.put("layout/item_auth_0", R.layout.item_auth);
      sKeys.put("layout/item_auth_record_0", R.layout.item_auth_record);
      sKeys.put("layout/item_ble_search_0", R.layout.item_ble_search);
      sKeys.put("layout/item_device_filter_0", R.layout.item_device_filter);
      sKeys.put("layout/item_device_more_0", R.layout.item_device_more);
      sKeys.put("layout/item_device_operation_0", R.layout.item_device_operation);
      sKeys.put("layout/item_device_renewal_0", R.layout.item_device_renewal);
      sKeys.put("layout/item_device_search_0", R.layout.item_device_search);
      sKeys.put("layout/item_device_select_0", R.layout.item_device_select);
      sKeys.put("layout/item_group_0", R.layout.item_group);
      sKeys.put("layout/item_home_0", R.layout.item_home);
      sKeys.put("layout/item_me_0", R.layout.item_me);
      sKeys.put("layout/item_message_0", R.layout.item_message);
      sKeys.put("layout/item_staff_0", R.layout.item_staff);
      sKeys.put("layout/item_timer_0", R.layout.item_timer);
      sKeys.put("layout/layout_device_header_0", R.layout.layout_device_header);
      // A new layout needs an entry here as well as a constant, a put in
      // INTERNAL_LAYOUT_ID_LOOKUP, a case and an import. Without this entry, getLayoutId returns 0
      // for its tag, while getDataBinder still builds its binding from the layout id.
      sKeys.put("layout/popup_device_filter_0", R.layout.popup_device_filter);
    }
  }
}
