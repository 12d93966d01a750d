/*
 * Runs the run-status screen's binding: it finds views, tracks changes to the device and the click
 * listener in a dirty-bit mask, and on rebind sets the start/stop labels, their colors and the
 * switch's click listener. setDevice also registers the device as observable slot 0, so a change
 * notification from the device reaches onFieldChange, which marks either the whole device or only
 * its status as dirty. executeBindings takes and clears the mask under the lock, reads the status
 * once, and gives content and ivSwitch opposite strings and opposite colors.
 */
package com.galdavel.fragrance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galdavel.fragrance.R;
import com.galdavel.fragrance.bean.device.DeviceVo;

public class FragmentRunStatueBindingImpl extends FragmentRunStatueBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Puts the views without binding expressions in slots 3 to 9; slots 0 to 2 hold the root,
    // content and ivSwitch.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.operation_icon, 5);
    sViewsWithIds.put(R.id.interval_view, 6);
    sViewsWithIds.put(R.id.operation_log, 7);
    sViewsWithIds.put(R.id.last_boot_time, 8);
    sViewsWithIds.put(R.id.tv_timer, 9);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentRunStatueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the total slot count: three bound views plus the seven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentRunStatueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observable slot, which setDevice fills through updateRegistration(0,
    // ...).
    super(bindingComponent, root, 1
      , (android.widget.TextView) bindings[1]
      , (android.view.View) bindings[6]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[4]
      , (com.dalnevik.commons.view.title.TitleBar) bindings[3]
      , (android.widget.TextView) bindings[9]
      );
    this.content.setTag(null);
    this.ivSwitch.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x8 is the invalidateAll bit and appears in both masks tested in executeBindings
            // (0xd and 0xa), so every bound view refreshes.
            mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Unknown ids return false so the caller knows the variable does not belong to this layout.
    boolean variableSet = true;
    // device
    if (6 == variableId) {
      setDevice((DeviceVo) variable);
    }
    // click
    else if (3 == variableId) {
      setClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDevice(@Nullable DeviceVo Device) {
    // Registering first moves the change listener from any previous device to this one; passing
    // null drops the registration.
    updateRegistration(0, Device);
    this.mDevice = Device;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setClick(@Nullable android.view.View.OnClickListener Click) {
    // The listener is stored without registration because it has no change notifications to watch.
    this.mClick = Click;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is registered, so every other id falls through to false.
    switch (localFieldId) {
      case 0 :
        return onChangeDevice((DeviceVo) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDevice(DeviceVo Device, int fieldId) {
    // whole object changed
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // status changed
    else if (fieldId == 15) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.galdavel.fragrance.bean.device.DeviceVo device = mDevice;
    boolean deviceStatus = false;
    android.view.View.OnClickListener click = mClick;
    java.lang.String ivSwitchResourcesStringStop = null;
    int ivSwitchCandroidColorCdd552c = 0;
    int contentCandroidColorC17b0c6 = 0;
    java.lang.String contentResourcesStringStart = null;

    // 0xd means the device bit, the status bit or invalidateAll; a null device leaves deviceStatus
    // false, so content shows the stop string and ivSwitch the start string.
    if ((dirtyFlags & 0xdL) != 0) {


      if (device != null) {
        // read device.getStatus()
        deviceStatus = device.getStatus();
      }
      if((dirtyFlags & 0xdL) != 0) {
        if(deviceStatus) {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x100L;
        }
      }
      if((dirtyFlags & 0xdL) != 0) {
        if(deviceStatus) {
            dirtyFlags |= 0x800L;
        }
        else {
            dirtyFlags |= 0x400L;
        }
      }


      // read device.getStatus() ? @string/start : @string/stop
      contentResourcesStringStart = ((deviceStatus) ? (content.getResources().getString(R.string.start)) : (content.getResources().getString(R.string.stop)));
      // read device.getStatus() ? @string/stop : @string/start
      ivSwitchResourcesStringStop = ((deviceStatus) ? (ivSwitch.getResources().getString(R.string.stop)) : (ivSwitch.getResources().getString(R.string.start)));
      // read device.getStatus() ? @color/cdd552c : @color/c17b0c6
      ivSwitchCandroidColorCdd552c = ((deviceStatus) ? (getColorFromResource(ivSwitch, R.color.cdd552c)) : (getColorFromResource(ivSwitch, R.color.c17b0c6)));
      // read device.getStatus() ? @color/c17b0c6 : @color/cdd552c
      contentCandroidColorC17b0c6 = ((deviceStatus) ? (getColorFromResource(content, R.color.c17b0c6)) : (getColorFromResource(content, R.color.cdd552c)));
    }
    // Both views are written together because all four values come from the same status read.
    if ((dirtyFlags & 0xdL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, contentResourcesStringStart);
      this.content.setTextColor(contentCandroidColorC17b0c6);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivSwitch, ivSwitchResourcesStringStop);
      this.ivSwitch.setTextColor(ivSwitchCandroidColorCdd552c);
    }
    // 0xa means the click bit or invalidateAll, so a status change never reattaches the listener.
    if ((dirtyFlags & 0xaL) != 0) {

      this.ivSwitch.setOnClickListener(click);
    }
  }
  /**
   * Starts as all ones and is replaced by 0x8 when the constructor calls invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): device
      flag 1 (0x2L): click
      flag 2 (0x4L): device.status
      flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
