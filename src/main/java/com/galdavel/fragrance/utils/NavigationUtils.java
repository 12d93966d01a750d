/*
 * Launches route planning to a destination in an installed map app by firing an ACTION_VIEW intent
 * whose URI uses that app's own scheme. Installation is checked through PackageManager lookups.
 * getMapList reports the four apps in a fixed order that the index-based navigation overload
 * reuses for its first three codes. The automatic overload tries the apps in priority order and,
 * if none is present, opens a store listing chosen by CountryUtils. Only the Baidu URI converts
 * the coordinates first; the others pass lat and lng through unchanged.
 */
package com.galdavel.fragrance.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.vallato.framework.utils.IntentUtils;
import com.dalnevik.commons.utils.CountryUtils;

public class NavigationUtils {
    /**
     * Created lazily by get() and then reused; the instance holds no state that changes after
     * construction.
     */
    private static NavigationUtils instance;

    private String GAODE_PACKAGE = "com.autonavi.minimap";
    private String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    private String TT_PACKAGE = "com.tencent.map";
    private String GOOGLE_PACKAGE = "com.google.android.apps.maps";

    public static NavigationUtils get() {
        if (instance == null) {
            instance = new NavigationUtils();
        }
        return instance;
    }

    /**
     * Returns true only when the lookup finds the package; a null or empty name returns false
     * early, and a NameNotFoundException is logged and also yields false.
     */
    private Boolean isInstall(Context context, String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
            return packageInfo != null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Index order is GAODE=0, BAIDU=1, TT=2, GOOGLE=3, matching the map codes of the index
     * overload of navigation, which handles only 0 to 2.
     */
    public Boolean[] getMapList(Context context) {
        return new Boolean[]{
                isInstall(context, GAODE_PACKAGE),
                isInstall(context, BAIDU_PACKAGE),
                isInstall(context, TT_PACKAGE),
                isInstall(context, GOOGLE_PACKAGE)
        };
    }

    public void navigation(Context context, double lat, double lng, String name) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // The first installed app wins, in the order Gaode, Baidu, TT, Google; if none is
        // installed, the intent falls through to the store page.
        if (isInstall(context, GAODE_PACKAGE)) {
            intent.setData(getGaodeUri(lat, lng, name));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
        } else if (isInstall(context, BAIDU_PACKAGE)) {
            intent.setData(getBaiduUri(lat, lng, name));
        } else if (isInstall(context, TT_PACKAGE)) {
            intent.setData(getTTUri(lat, lng, name));
        } else if (isInstall(context, GOOGLE_PACKAGE)) {
            intent.setData(getGoogleUri(lat, lng));
            // Setting the package limits resolution of this intent to the Google app.
            intent.setPackage(GOOGLE_PACKAGE);
        } else {
            intent.setData(getDownloadUri());
        }
        IntentUtils.INSTANCE.startActivityLeft(context, intent);
    }

    public void navigation(Context context, int map, double lat, double lng, String name) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // Codes 3 and above set no data and are not launched by the guard below.
        if (map == 0) {
            intent.setData(getGaodeUri(lat, lng, name));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
        } else if (map == 1) {
            intent.setData(getBaiduUri(lat, lng, name));
        } else if (map == 2) {
            intent.setData(getTTUri(lat, lng, name));
        }
        if (map < 3) {
            IntentUtils.INSTANCE.startActivityLeft(context, intent);
        }
    }

    private Uri getGaodeUri(double lat, double lng, String name) {
        // The name is URL-encoded so spaces or ampersands cannot split the query; coordinates use
        // Java's default double formatting, e.g. 39.9 becomes "39.9".
        return Uri.parse("amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng + "&dname=" + Uri.encode(name) + "&dev=0&t=0");
    }

    private Uri getBaiduUri(double lat, double lng, String name) {
        // The converted array comes back as [lat, lon], so dPoint[0] is the latitude.
        double[] dPoint = gaoDeToBaidu(lat, lng);
        return Uri.parse("baidumap://map/direction?destination=latlng:" + dPoint[0] + "," + dPoint[1] + "|name:" + Uri.encode(name) + "&mode=driving");
    }

    private Uri getTTUri(double lat, double lng, String name) {
        return Uri.parse("qqmap://map/routeplan?type=drive&to=" + Uri.encode(name) + "&tocoord=" + lat + "," + lng + "&referer=test");
    }

    private Uri getGoogleUri(double lat, double lng) {
        StringBuffer stringBuffer = new StringBuffer("google.navigation:q=")
                .append(lat).append(",").append(lng).append("&mode=w");
        return Uri.parse(stringBuffer.toString());
    }

    private Uri getDownloadUri() {
        // When isCn is true the Gaode listing is opened, otherwise the Google Maps listing.
        return Uri.parse(CountryUtils.Companion.get().isCn() ? "market://details?id=com.autonavi.minimap" : "market://details?id=com.google.android.apps.maps");
    }


    // Converts Gaode (GCJ-02) coordinates to Baidu (BD-09); 52.35987755982988 is 3000 * PI / 180
    private double[] gaoDeToBaidu(double gg_lat, double gg_lon) {
        // x is longitude and y is latitude; the point is treated in polar form, the radius and
        // angle nudged by small sinusoidal terms, then fixed offsets are added.
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        // Worked example: lat 0, lon 0 gives z = 0 and theta = 0.000003, so bd_lon = 0.0065 and
        // bd_lat = 0.006.
        return new double[]{bd_lat, bd_lon};
    }
}
