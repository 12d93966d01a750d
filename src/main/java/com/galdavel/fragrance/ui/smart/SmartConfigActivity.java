/*
 * Moves a device onto the phone's current Wi-Fi network and then registers it with the server. A
 * broadcast receiver follows Wi-Fi and location changes, keeping the SSID, BSSID and any saved
 * password up to date. A Gaode or Google location provider, chosen by Utils.isCN, supplies the
 * latitude, longitude and street sent at registration. The config button hands ssid, password and
 * bssid to the LinkerDevice singleton, whose OnLinkerListener callbacks lock the form, drive a
 * timer-based progress ring and, on success, send a SmartConfigReq with the returned BSSID. A
 * successful reply saves the password under the SSID and opens FragranceDataActivity for the new
 * device id.
 */
package com.galdavel.fragrance.ui.smart;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.ellelio.utils.DensityUtil;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.dialog.ErrorDialog;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.linker.LinkerDevice;
import com.galdavel.fragrance.linker.OnLinkerListener;
import com.galdavel.fragrance.linker.ap.WifiUtil;
import com.galdavel.fragrance.map.GaodeMapUtils;
import com.galdavel.fragrance.map.GoogleMapUtils;
import com.galdavel.fragrance.map.OnMapLoactionListener;
import com.galdavel.fragrance.request.fragrance.SmartConfigReq;
import com.galdavel.fragrance.ui.base.BaseActivity;
import com.galdavel.fragrance.utils.PermissionUtils;
import com.galdavel.fragrance.utils.Utils;
import com.galdavel.fragrance.view.progres.CircularProgressBar;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 连接设备
 */
public class SmartConfigActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, OnMapLoactionListener, View.OnClickListener, ErrorDialog.OnErrorListener, OnLinkerListener, RadioGroup.OnCheckedChangeListener {

    /**
     * onRequestPermissionsResult matches on this code before it calls enableMyLocation again.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    @BindView(R.id.wifi_ssid)
    TextView wifiSsid;
    @BindView(R.id.step_one)
    TextView stepOne;
    @BindView(R.id.cb_password)
    CheckBox cbPassword;
    @BindView(R.id.edit_password)
    EditText editPassWord;
    @BindView(R.id.progress_smart)
    CircularProgressBar progressSmart;
    @BindView(R.id.btn_smart_config)
    Button btnSmartConfig;
    @BindView(R.id.group_mode)
    RadioGroup groupMode;
    /**
     * Set once in init from Utils.isCN; it picks Gaode or Google and decides how onMapLocation
     * casts its argument.
     */
    private boolean isCn = true;
    /**
     * Filled only by onMapLocation; if no location has arrived before a bind, 0, 0 and a null
     * address are sent.
     */
    private double lat, lng;
    private String address;
    /**
     * ssid and bssid are written only by resetWifiChanged. password is read from the field when
     * provisioning starts.
     */
    private String bssid;
    private String ssid;
    private String password;
    /**
     * Set by resetWifiChanged in smart mode only; distribution refuses to start while it is true.
     */
    private boolean disconnected;
    /**
     * Non-null only while an attempt runs; cancel purges it and clears it.
     */
    private Timer mTimer;
    /**
     * True when radio_smart is checked. It is passed to starLinker and gates resetWifiChanged.
     */
    private boolean isSmart = true;
    private AbsoluteSizeSpan absoluteSizeSpan;
    /**
     * Tick count for the progress ring; it is reset to 0 at each start.
     */
    private float number = 0;
    /**
     * Created on the main thread with the activity; it carries timer ticks to the UI and delays
     * bind retries.
     */
    private Handler mHandler = new Handler();
    /**
     * Holds the latest bind request so onFailSession can restart the same one.
     */
    private SmartConfigReq smartConfigReq;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_config);
        // The fields must be bound before init touches them.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        cbPassword.setOnCheckedChangeListener(this);
        btnSmartConfig.setOnClickListener(this);
        isCn = Utils.isCN(this);
        // Both providers get this activity as listener, so onMapLocation receives that provider's
        // own location type.
        if (isCn) {
            GaodeMapUtils.getInstance().init(this, this);
        } else {
            GoogleMapUtils.getInstance().init(this, this);
        }
        enableMyLocation();
        absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(this, "17sp"));
        groupMode.setOnCheckedChangeListener(this);
        handleMode();
        // LinkerDevice reports back through this activity's OnLinkerListener methods.
        LinkerDevice.getInstance().init(this, this);
        // The Wi-Fi network-state broadcast is sticky, so registering delivers the current state
        // at once and fills ssid and bssid for the first time.
        registerBroadcastReceiver();
    }

    private void handleMode() {
        stepOne.setText(getString(isSmart ? R.string.smart_step : R.string.compatible_step));
    }

    private void registerBroadcastReceiver() {
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // From Android P on, a location provider change also leads to resetWifiChanged, so the
        // SSID is read again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        }
        registerReceiver(mReceiver, filter);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            editPassWord.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            editPassWord.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    @Override
    public void onMapLocation(Object mapLocation, String street) {
        address = street;
        if (isCn) {
            AMapLocation aMapLocation = (AMapLocation) mapLocation;
            lat = aMapLocation.getLatitude();
            lng = aMapLocation.getLongitude();
        } else {
            Location location = (Location) mapLocation;
            lat = location.getLatitude();
            lng = location.getLongitude();
        }
    }

    private void enableMyLocation() {
        // Without the permission it only asks; when the permission is granted,
        // onRequestPermissionsResult calls back here and location starts.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.requestPermission(this, LOCATION_PERMISSION_REQUEST_CODE,
                    Manifest.permission.ACCESS_FINE_LOCATION, true);
        } else if (isCn) {
            GaodeMapUtils.getInstance().location();
        } else {
            GoogleMapUtils.getInstance().location();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only the Google provider is connected and disconnected with the visible lifecycle; Gaode
        // gets no such calls here.
        if (!isCn) {
            GoogleMapUtils.getInstance().connect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!isCn) {
            GoogleMapUtils.getInstance().disconnect();
        }
    }

    /**
     * image_bank reaches this method through the binding, while btn_smart_config is registered by
     * hand in init.
     */
    @OnClick(R.id.image_bank)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_bank:
                // The dialog is tagged -999, and onError turns that tag into closing the screen.
                ErrorDialog.showCancelDialog(this, R.string.out_smart_config, R.string.define, -999, this);
                break;
            case R.id.btn_smart_config:
                distribution();
                break;
        }
    }

    private void distribution() {
        if (disconnected) {
            showShortTost(getString(R.string.smart_config_wifi_point));
            return;
        }
        password = editPassWord.getText().toString();
        // ssid and bssid hold whatever resetWifiChanged last stored; both are null if no connected
        // state was ever seen.
        LinkerDevice.getInstance().starLinker(isSmart, ssid, password, bssid, "AMOS aroma");
    }

    @Override
    public void onParseSuccess(Object response, int requestType, Object objectRequest) {
        super.onParseSuccess(response, requestType, objectRequest);
        switch (requestType) {
            case SmartConfigReq.HASH_CODE:
                dismissDialog();
                BeanVo beanVo = (BeanVo) response;
                // Saving the password under the SSID lets resetWifiChanged prefill it the next
                // time the phone joins this network.
                getApp().getAccount().getEdit().putString(ssid, password).commit();
                // The data is cast to EquipmentVo, and its nid opens the rename screen before this
                // one closes.
                FragranceDataActivity.startFragranceDataActivity(this, ((EquipmentVo) beanVo.getData()).getNid());
                finishRight();
                break;
        }
    }

    @Override
    public void onFailSession(String errorMsg, int errorCode, int requestType, Object objectRequest) {
        switch (requestType) {
            case SmartConfigReq.HASH_CODE:
                // Retry binding for these error codes
                if (errorCode == -4097 || errorCode == -4098) {
                    // The same request is resent after 1000 ms and the dialog stays open; each
                    // such failure schedules another attempt.
                    mHandler.postDelayed(() -> smartConfigReq.startRequest(), 1000);
                } else {
                    dismissDialog();
                    ErrorDialog.showDialog(this, errorMsg);
                }
                break;
            // Failures of any other request type close the dialog and show the message.
            default:
                dismissDialog();
                ErrorDialog.showDialog(this, errorMsg);
                break;
        }
    }

    @Override
    public void onStartLinker() {
        // The button, password field and mode choices stay locked until cancel runs.
        btnSmartConfig.setEnabled(false);
        editPassWord.setEnabled(false);
        setModeEnabled(false);
        number = 0;
        progressSmart.setProgress(number);
        mTimer = new Timer();
        // Ticks start at once and repeat every 300 ms on the Timer's own thread.
        mTimer.schedule(new EsptouchTimerTask(), 0, 300);
    }

    @Override
    public void onLinkerSchedule(int progress) {
    }

    @Override
    public void onLinkerError(int errorCode) {
        // The form is unlocked first. The retry dialog is tagged 1, which onError turns into a new
        // distribution call.
        cancel();
        ErrorDialog.showCancelDialog(this, LinkerDevice.getInstance().getError(errorCode),
                R.string.reconfiguration, 1, this);
    }

    @Override
    public void onLinkerSuccess(String result) {
        cancel();
        // The linker is released before the server request. The returned string is lower-cased and
        // sent as the device BSSID.
        LinkerDevice.getInstance().destroy();
        String bssid = result.toLowerCase();
        // An empty result stops here, with the form unlocked and no request sent.
        if (!TextUtils.isEmpty(bssid)) {
            showDialog();
            smartConfigReq = new SmartConfigReq(this, this, bssid, lat, lng, address);
        }
    }

    @Override
    public void onError(int id) {
        // Tag 1 retries provisioning, 0 and -999 close the screen, and other tags do nothing.
        switch (id) {
            case 1:
                distribution();
                break;
            case 0:
            case -999:
                finishRight();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than radio_smart selects compatible mode.
        isSmart = checkedId == R.id.radio_smart;
        handleMode();
    }

    /**
     * 里面记录执行次数
     */
    private class EsptouchTimerTask extends TimerTask {

        /**
         * number is raised on the Timer thread and read when the posted lambda runs on the main
         * thread. Each tick adds 0.5, so 20 ticks (about 6 s) show 10.
         */
        @Override
        public void run() {
            number++;
            mHandler.post(() -> progressSmart.setProgressWithAnimation((float) (number * 0.5)));
        }

    }

    /**
     * Can run more than once: the null check skips the timer when none exists, and the form is
     * re-enabled every time.
     */
    private void cancel() {
        if (mTimer != null) {
            mTimer.purge();
            mTimer.cancel();
            mTimer = null;
        }
        btnSmartConfig.setEnabled(true);
        editPassWord.setEnabled(true);
        setModeEnabled(true);
    }

    private void setModeEnabled(boolean enabled) {
        groupMode.setEnabled(enabled);
        // Disabling the RadioGroup does not disable its buttons, so each child is toggled too.
        for (int i = 0; i < groupMode.getChildCount(); i++) {
            groupMode.getChildAt(i).setEnabled(enabled);
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            switch (action) {
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                // This action arrives only on Android P and later, where registerBroadcastReceiver
                // adds it.
                case LocationManager.PROVIDERS_CHANGED_ACTION:
                    WifiInfo info = wifiManager.getConnectionInfo();
                    resetWifiChanged(info);
                    break;
                default:
                    break;
            }
        }
    };

    private void resetWifiChanged(WifiInfo info) {
        // In compatible mode broadcasts are ignored, so ssid, bssid and disconnected keep their
        // last values.
        if (!isSmart) {
            return;
        }
        // No info, a network id of -1 or the "<unknown ssid>" value all count as disconnected; the
        // previous ssid, bssid and label are then left unchanged.
        disconnected = info == null || info.getNetworkId() == -1 || "<unknown ssid>".equals(info.getSSID());
        if (!disconnected) {
            // The formatted SSID is also the key under which the password is saved.
            ssid = WifiUtil.getFormatSsid(info.getSSID());
            wifiSsid.setText(getString(R.string.current_wifi) + ":" + ssid);
            bssid = info.getBSSID();
            // Prefills the password that onParseSuccess saved for this SSID, if there is one.
            editPassWord.setText(getApp().getAccount().getString(ssid));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST_CODE:
                // Only a granted fine-location result starts location; a denial leaves lat, lng
                // and address unset.
                if (PermissionUtils.isPermissionGranted(permissions, grantResults, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    enableMyLocation();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The timer and pending retries stop before the linker and the receiver registered in init
        // are released.
        cancel();
        mHandler.removeCallbacksAndMessages(null);
        LinkerDevice.getInstance().destroy();
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }
}
