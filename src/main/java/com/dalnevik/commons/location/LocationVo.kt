package com.dalnevik.commons.location

import android.location.Location
import com.amap.api.location.AMapLocation

/**
 * 定位结果: coordinates, address and city (locality); location is the platform fix when there is one.
 */
class LocationVo(var lat: Double = 0.0, var lng: Double = 0.0, var address: String = "", var locality: String = "") {
    var location: Location? = null

    constructor(location: AMapLocation) : this(location.latitude, location.longitude, location.address ?: "", location.city ?: "") {
        this.location = location
    }
}
