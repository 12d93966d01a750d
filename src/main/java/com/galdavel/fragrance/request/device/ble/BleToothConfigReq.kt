/*
 * Sends a Bluetooth device's serial number and MAC to amosFragrance/blueToothConfig.do. It adds
 * the phone's time zone, an optional location and the country, and expects a DeviceVo back. The
 * parse and session observers are forwarded, and the load observer is always null. init starts the
 * request once sn, mac and location are assigned.
 */
package com.galdavel.fragrance.request.device.ble

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.utils.TimeUtils
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.request.BeanRequest
import com.dalnevik.commons.location.LocationVo
import com.dalnevik.commons.utils.CountryUtils

class BleToothConfigReq(
    parseObserver: ParseObserver<BaseVo<DeviceVo>>?,
    failSessionObserver: FailSessionObserver?,
    var sn: String,
    var mac: String,
    var location: LocationVo?) : BeanRequest<BaseVo<DeviceVo>>(null, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // Colons are stripped before sending, so "AA:BB:CC:DD:EE:FF" goes out as "AABBCCDDEEFF".
        params.add(NameValueParams("mac", mac.replace(":", "")))
        params.add(NameValueParams("sn", sn))
        params.add(NameValueParams("timezone", TimeUtils.getTimeZone()))
        // When location is null, the safe calls make lat, lng and addr all null. They are still
        // added as parameters, not left out.
        params.add(NameValueParams("lat", location?.lat))
        params.add(NameValueParams("lng", location?.lng))
        params.add(NameValueParams("addr", location?.address))
        params.add(NameValueParams("area", CountryUtils.get().country))
    }

    override fun getApi(): String {
        return "amosFragrance/blueToothConfig.do"
    }

    companion object {
        var HASH_CODE = 1131962927
    }
}
