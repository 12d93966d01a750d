/*
 * Stand-in for AMap's location SDK (com.amap.api.location is not in the served 3dmap jar): a fix
 * with AMap's error code, address and city. See AMapLocationClient.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;
    private String address = "";
    private String city = "";

    public AMapLocation(Location fix, int errorCode) {
        super(fix);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String toStr() {
        return "errorCode=" + errorCode + ", latitude=" + getLatitude() + ", longitude=" + getLongitude();
    }
}
