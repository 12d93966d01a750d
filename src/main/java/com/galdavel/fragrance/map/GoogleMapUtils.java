package com.galdavel.fragrance.map;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;

/**
 * 谷歌定位单例: between connect() and disconnect(), location() hands the newest last known fix of the
 * enabled providers (an android.location.Location) and its street address to the listener of the
 * last init. Without the permission or a fix nothing is reported.
 */
public class GoogleMapUtils {

    private static GoogleMapUtils instance;
    private Context context;
    private OnMapLoactionListener listener;
    private boolean connected;

    public static GoogleMapUtils getInstance() {
        if (instance == null) instance = new GoogleMapUtils();
        return instance;
    }

    public void init(Context context, OnMapLoactionListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    /** Connecting locates at once. */
    public void connect() {
        connected = true;
        location();
    }

    public void disconnect() {
        connected = false;
    }

    public void location() {
        if (!connected) return;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (fix == null || last.getTime() > fix.getTime())) fix = last;
            }
        } catch (SecurityException e) {
            return;
        }
        if (fix == null) return;
        String address = null;
        try {
            List<Address> list = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (list != null && !list.isEmpty()) address = list.get(0).getAddressLine(0);
        } catch (IOException ignored) {
        }
        listener.onMapLocation(fix, address);
    }
}
