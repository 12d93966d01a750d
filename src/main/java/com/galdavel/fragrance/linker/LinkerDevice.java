package com.galdavel.fragrance.linker;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.dalnevik.commons.utils.CountryUtils;
import com.dalnevik.smart.ap.WifiApBuild;
import com.dalnevik.smart.bean.SmartVo;
import com.dalnevik.smart.listener.OnSmartListener;
import com.dalnevik.smart.utils.WifiUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.linker.smart.SmartConfigAsyncTask;
import com.galdavel.fragrance.request.ServiceApi;

/**
 * 配网单例: links a device to the phone's Wi-Fi, by EspTouch (smart mode, SmartConfigAsyncTask) or
 * through the device hotspot (compatible mode, the program's WifiApBuild, hotspot password
 * 12345678 as the program's). Start, error code and the device's BSSID/mac go to the listener of
 * the last init.
 */
public class LinkerDevice implements OnSmartListener {

    private static LinkerDevice instance;
    private Context context;
    private OnLinkerListener listener;
    private SmartConfigAsyncTask smartTask;
    private WifiApBuild apBuild;

    public static LinkerDevice getInstance() {
        if (instance == null) instance = new LinkerDevice();
        return instance;
    }

    public void init(Context context, OnLinkerListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void starLinker(boolean isSmart, String ssid, String password, String bssid, String apSsid) {
        destroy();
        if (isSmart) {
            listener.onStartLinker();
            smartTask = new SmartConfigAsyncTask(context, listener);
            smartTask.execute(ssid.getBytes(), WifiUtils.INSTANCE.convertBssid2Bytes(bssid), password.getBytes());
        } else {
            SmartVo smart = new SmartVo(apSsid, "12345678", CountryUtils.Companion.get().getCountry());
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            smart.setWifiInfo(wifiManager.getConnectionInfo(), password, ServiceApi.INSTANCE.getIot());
            apBuild = new WifiApBuild().init(context, this);
            apBuild.create(smart);
        }
    }

    /** The message of an error code: a hotspot failure's entry of smart_error_array, else its first. */
    public String getError(int errorCode) {
        String[] errors = context.getResources().getStringArray(R.array.smart_error_array);
        return errors[errorCode >= 0 && errorCode < errors.length ? errorCode : 0];
    }

    public void destroy() {
        if (smartTask != null) {
            smartTask.cancelEsptouch();
            smartTask.cancel(true);
            smartTask = null;
        }
        if (apBuild != null) {
            apBuild.destroy();
            apBuild = null;
        }
    }

    @Override
    public void onSmartStart() {
        listener.onStartLinker();
    }

    @Override
    public void onSmartFail(int fail) {
        listener.onLinkerError(fail);
    }

    @Override
    public void onSmartSuccess(String mac) {
        listener.onLinkerSuccess(mac);
    }
}
