/*
 * Registers a device by its MAC address and parses the reply as a DeviceVo. Location, time zone
 * and country area are sent with the address. It passes null to BeanRequest as the load observer,
 * so callers supply only the parse and session-failure observers. The request starts from init.
 */
package com.galdavel.fragrance.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.utils.TimeUtils
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.request.BeanRequest
import com.dalnevik.commons.location.LocationVo
import com.dalnevik.commons.utils.CountryUtils

class SmartConfigReq(parseObserver: ParseObserver<in BaseVo<DeviceVo>>?, failSessionObserver: FailSessionObserver?,
                     var mac: String, var location: LocationVo?) : BeanRequest<BaseVo<DeviceVo>>(null, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // mac is the only required value; lat, lng and addr are added as null when location is
        // null.
        params.add(NameValueParams("mac", mac))
        params.add(NameValueParams("lat", location?.lat))
        params.add(NameValueParams("lng", location?.lng))
        params.add(NameValueParams("addr", location?.address))
        params.add(NameValueParams("timezone", TimeUtils.getTimeZone()))
        // The area is read from the CountryUtils.get() instance when the parameters are built, so
        // it follows whatever country that holder has at that moment.
        params.add(NameValueParams("area", CountryUtils.get().country))
    }

    override fun getApi(): String {
        return "amosFragrance/smartconfig.do"
    }

    companion object {
        const val HASH_CODE = -106977709
    }
}
