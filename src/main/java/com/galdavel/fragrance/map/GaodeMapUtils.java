package com.galdavel.fragrance.map;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德定位单例: location() starts the AMap client; its first good fix stops it and goes, with its
 * address, to the listener of the last init as an AMapLocation.
 */
public class GaodeMapUtils implements AMapLocationListener {

    private static GaodeMapUtils instance;
    private AMapLocationClient client;
    private OnMapLoactionListener listener;

    public static GaodeMapUtils getInstance() {
        if (instance == null) instance = new GaodeMapUtils();
        return instance;
    }

    public void init(Context context, OnMapLoactionListener listener) {
        this.listener = listener;
        if (client != null) return;
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
        client = new AMapLocationClient(context);
        client.setLocationListener(this);
    }

    public void location() {
        client.startLocation();
    }

    public void deactivate() {
        client.stopLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location.getErrorCode() != 0) return;
        client.stopLocation();
        listener.onMapLocation(location, location.getAddress());
    }
}
