/*
 * Starts directions to a coordinate in the first map app found installed, checked in a fixed
 * order: openGaodeMap, then openBaiduMap, then openGoogleNavi. If none is installed, it opens a
 * store listing chosen by locale. Each opener builds that app's URI scheme and launches it through
 * IntentUtils.startActivityLeft. Coordinates arrive as lat/lng; only the Baidu path converts them
 * first, through gaoDeToBaidu.
 */
package com.galdavel.fragrance.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ellelio.utils.IntentUtils;

public class MapNavigationUtils {
	/**
	 * 跳转地图导航（高德地图，百度地图，谷歌地图）
	 * @param mContext
	 * @param lat 纬度
	 * @param lng 经度
	 */
    public static void openMapNavigation(Context mContext, double lat, double lng){
        // The order sets priority: when several map apps are installed, only the first one that
        // matches is used.
        if(isInstallationApp(mContext, "com.autonavi.minimap")){
            openGaodeMap(mContext,lat,lng);
        }else if(isInstallationApp(mContext, "com.baidu.BaiduMap")){
            openBaiduMap(mContext,lat,lng);
        }else if(isInstallationApp(mContext, "com.google.android.apps.maps")){
            openGoogleNavi(mContext, lat, lng);
        }else{
        	// Utils.isCN picks which app's store page to open when no supported map app is
        	// installed.
        	Uri url = Utils.isCN(mContext)?Uri.parse("market://details?id=com.autonavi.minimap"):Uri.parse("market://details?id=com.google.android.apps.maps");
            Intent intent = new Intent(Intent.ACTION_VIEW, url);
            IntentUtils.getIntentUtils().startActivityLeft(mContext, intent);
        }
    }
    
    /**
     * 判断是否安装目标应用
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    public static boolean isInstallationApp(Context context, String packageName) {  
        // An app counts as installed when the package manager can launch it (the manifest's
        // <queries> makes the map apps visible).
        return context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }  
    
    /**
     * 启动到高德地图导航页面
     * @param mContext
     * @param lat 纬度
     * @param lng 经度
     */
    public static void openGaodeMap(Context mContext, double lat, double lng){
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                .append("amos")
                .append("&lat=")
                .append(lat)
                .append("&lon=")
                .append(lng)
                .append("&dev=")
                .append(0)
                .append("&t=1");
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.autonavi.minimap");
        IntentUtils.getIntentUtils().startActivityLeft(mContext, intent);
    }



	/**
	 * 启动到百度地图导航页面
	 * @param mContext
	 * @param lat 纬度
	 * @param lng 经度
	 */

	public static void openBaiduMap(Context mContext, double lat, double lng){
		// gaoDeToBaidu takes (lon, lat) and returns {lon, lat}. The URI therefore writes
		// doubles[1],doubles[0] to get lat,lng, and asks for walking directions.
		double[] doubles = gaoDeToBaidu(lng, lat);
		Intent intent = new Intent();
        intent.setData(Uri.parse("baidumap://map/direction?destination="
                + doubles[1] + "," + doubles[0] + "&mode=walking"));
        IntentUtils.getIntentUtils().startActivityLeft(mContext, intent);
    }

    /**
     * 高德转换百度地图经纬度
     * @param gg_lon
     * @param gg_lat
     * @return
     */
	private static double[] gaoDeToBaidu(double gg_lon, double gg_lat) {
		double bd_lat;
		double bd_lon;
		double x = gg_lon, y = gg_lat;
		// The input is treated as a point (x=lon, y=lat). z is its distance from the origin and
		// theta its angle, each nudged by a small sine or cosine term of the other axis. The point
		// is rebuilt from z and theta, then shifted by 0.0065 in longitude and 0.006 in latitude.
		double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
		double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
		bd_lon = z * Math.cos(theta) + 0.0065;
		bd_lat = z * Math.sin(theta) + 0.006;
		return new double[] { bd_lon, bd_lat };
	}

	/**
	 * 百度转换高德地图经纬度
	 * @param bd_lon
	 * @param bd_lat
	 * @return
	 */
	private static double[] bdToGaoDe(double bd_lon, double bd_lat) {
		double gg_lat;
		double gg_lon;
		double x = bd_lat - 0.0065, y = bd_lon - 0.006;
		double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
		double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
		gg_lon = z * Math.cos(theta);
		gg_lat = z * Math.sin(theta);
		return new double[] { gg_lon, gg_lat };
	}


    private static void openGoogleNavi(Context mContext, double lat, double lng) {
        // Builds, for example, "google.navigation:q=31.2,121.5&mode=w", with latitude before
        // longitude. setPackage then keeps the intent to the Google Maps package.
        StringBuffer stringBuffer  = new StringBuffer("google.navigation:q=")
                .append(lat)
                .append(",")
                .append(lng)
                .append("&mode=w");
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.google.android.apps.maps");
        IntentUtils.getIntentUtils().startActivityLeft(mContext, intent);


    }
}
