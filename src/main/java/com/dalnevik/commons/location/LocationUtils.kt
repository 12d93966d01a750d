/*
 * Gets the device's location from one of two sources, chosen by CountryUtils' isCn flag: the AMap
 * client, or Android's LocationManager when Google Play services are available. init sets up the
 * chosen source and must run before location(), which starts a lookup. The result never comes back
 * as a return value: it is stored in locationVo and posted through mHandler to the listener. The
 * AMap path builds the value in its callback. The other path takes the most accurate cached fix,
 * reverse-geocodes it on a worker thread, and then posts it.
 */
package com.dalnevik.commons.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.commons.utils.CountryUtils
import java.io.IOException

/**
 * 定位单例
 */
class LocationUtils {
    companion object {
        private var instance: LocationUtils? = null
        /**
         * Creates the shared instance on the first call; every later call returns that same
         * object, with its client, listener and cached result.
         */
        fun get(): LocationUtils {
            if (instance == null)
                instance = LocationUtils()
            return instance!!
        }
    }

    private var onLocationListener: OnLocationListener? = null
    /**
     * Bound to the looper of the thread that first calls get(). If that thread has no looper,
     * construction throws. Listener callbacks are posted here.
     */
    private val mHandler: Handler = Handler(Looper.myLooper()!!)
    private var mLocationClient: AMapLocationClient? = null // 高德定位
    private var mLocationOption //高德定位
            : AMapLocationClientOption? = null
    private val mAMapLocationListener = //高德定位
        AMapLocationListener { location: AMapLocation ->
            // 地址信息
            println(location.toStr())
            // Only a result with error code 0 is used. The client is stopped after the first
            // success, so each location() call yields one fix. Failed results leave the client
            // running, so it retries at the 1000 ms interval.
            if (location != null && location.errorCode == 0) {
                mLocationClient!!.stopLocation() // 停止定位后，本地定位服务并不会被销毁
                locationVo = LocationVo(location)

                if (onLocationListener != null)
                    mHandler.post {
                        onLocationListener!!.onLocation(locationVo)
                    }
            }
        }
    private var context: Context? = null
    /**
     * Stores the context and sets up only the source that matches isCn. location() checks the same
     * flag, so in China mode initGaode must already have created mLocationClient.
     */
    fun init(context: Context): LocationUtils {
        this.context = context
        if (CountryUtils.get().isCn) initGaode() else initGoogle()
        return this
    }

    fun listener(onLocationListener: OnLocationListener): LocationUtils {
        this.onLocationListener = onLocationListener
        return this
    }

    private fun initGaode() {
        // The null check means repeated init calls reuse one client. The privacy show and agree
        // flags are set before the client is constructed.
        if (mLocationClient == null) {
            // 提供高德合规更新隐私
            AMapLocationClient.updatePrivacyShow(context, true, true)
            AMapLocationClient.updatePrivacyAgree(context, true)
            try {
                mLocationClient = AMapLocationClient(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mLocationOption = AMapLocationClientOption()
            // 设置定位回调监听
            mLocationClient!!.setLocationListener(mAMapLocationListener)

            mLocationOption!!.setInterval(1000)
            // 使用高精度模式
            mLocationOption!!.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            mLocationClient!!.setLocationOption(mLocationOption)
        }
    }

    private var locationManager // 谷歌定位
            : LocationManager? = null
    private var providers: List<String>? = null

    private fun initGoogle() {
        // Returns without setting anything when the Play services check fails. locationManager
        // then stays null, and location() does nothing.
        if (!CommonsUtils.checkGooglePlayServices(context!!)) return
        try {
            locationManager = context!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // 获取所有可用的位置提供器
            providers = locationManager!!.getProviders(true)
            // Prefers GPS, then network. If neither is enabled, locationProvider stays empty.
            if (providers!!.contains(LocationManager.GPS_PROVIDER)) {
                // 如果是GPS
                locationProvider = LocationManager.GPS_PROVIDER
            } else if (providers!!.contains(LocationManager.NETWORK_PROVIDER)) {
                // 如果是Network
                locationProvider = LocationManager.NETWORK_PROVIDER
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Any exception here, including a null mLocationClient when init was not called, clears the
     * cached locationVo.
     */
    fun location() {
        try {
            if (CountryUtils.get().isCn) mLocationClient!!.startLocation() else {
                // 谷歌定位需要用户授权
                if (!CommonsUtils.checkGooglePlayServices(context!!)) return
                // Both fine and coarse permissions must be granted; otherwise the call returns
                // silently and the listener is never called.
                if (ActivityCompat.checkSelfPermission(
                        context!!,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(
                        context!!,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) return
                if (locationManager != null) {
                    // If no provider has a cached fix, the call ends without a callback.
                    val location = getLastKnownLocation(locationManager!!) ?: return
                    getLocationVo(location)
                }
            }
        } catch (e: Exception) {
            locationVo = null
        }
    }

    private var locationProvider = ""
    /**
     * Walks every enabled provider and keeps the fix with the smallest accuracy radius. For
     * example, GPS at 8 m and network at 40 m gives the GPS fix. Providers with no cached fix are
     * skipped, a tie keeps the earlier provider, and the result is null when every provider is
     * empty.
     */
    private fun getLastKnownLocation(locationManager: LocationManager): Location? {
        var bestLocation: Location? = null
        // 获取所有可用的位置提供器
        val providers = locationManager.getProviders(true)
        for (provider in providers) {
            @SuppressLint("MissingPermission") val l =
                locationManager.getLastKnownLocation(provider)
                    ?: continue
            if (bestLocation == null || l.accuracy < bestLocation.accuracy) {
                // 找到精度更高的位置
                bestLocation = l
            }
        }
        return bestLocation
    }

    private var locationVo: LocationVo? = null
    private fun getLocationVo(location: Location?) {
        if (location == null) return
        if (CommonsUtils.checkGooglePlayServices(context!!)) {
            // Geocoder.getFromLocation blocks, so it runs on a new thread. The result reaches the
            // listener through mHandler on the looper thread.
            Thread {
                println(location.latitude)
                val geocoder = Geocoder(context!!)
                try {
                    val addresses =
                        geocoder.getFromLocation(location.latitude, location.longitude, 1)
                    if (addresses != null && addresses.size > 0) {
                        val address = addresses[0]
                        if (address != null) {
                            val administrative = address.getAddressLine(1) ?: ""
                            val detail = address.getAddressLine(0)
                            val locality = if (!TextUtils.isEmpty(address.locality)) address.locality else ""
                            locationVo = LocationVo(
                                location.latitude,
                                location.longitude,
                                ("$administrative " + detail.replace(",", "")).trim(),
                                locality
                            )
                        }
                        locationVo!!.location = location
                        if (locationVo != null && onLocationListener != null)
                            mHandler.post {
                                onLocationListener!!.onLocation(locationVo)
                            }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }.start()
        }
    }

    /**
     * Never returns null. If no fix is stored, or location() failed, an empty LocationVo is
     * created and cached, and later calls return it until a new fix replaces it.
     */
    val location: LocationVo?
        get() {
        if (locationVo == null)
            locationVo = LocationVo()
        return locationVo
    }

    /**
     * Releases only the AMap client. initGaode recreates the client only when it is null, so in
     * China mode init must run again before location().
     */
    fun destroy() {
        if (mLocationClient != null) {
            // 关闭定位
            mLocationClient!!.stopLocation()

            // 销毁定位客户端，同时销毁本地定位服务。
            mLocationClient!!.onDestroy()
            mLocationClient = null
        }
    }
}
