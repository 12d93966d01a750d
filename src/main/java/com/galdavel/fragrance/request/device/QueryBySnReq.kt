/*
 * Looks up one device by its serial number and parses the reply as a single DeviceVo in BaseVo.
 * The caller's location and time zone are sent with the serial number. The request starts from
 * init as soon as the object is built, and BeanRequest handles the callbacks.
 */
package com.galdavel.fragrance.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.vallato.framework.utils.TimeUtils
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.request.BeanRequest
import com.dalnevik.commons.location.LocationVo

class QueryBySnReq(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<DeviceVo>>?,
                   failSessionObserver: FailSessionObserver?, var sn: String, var location: LocationVo?) : BeanRequest<BaseVo<DeviceVo>>(
        loadObserver, parseObserver, failSessionObserver) {

    /**
     * Constructor properties are assigned before this block runs, so sn and location are already
     * set when startRequest runs.
     */
    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("sn", sn))
        // When location is null, lat, lng and addr are still added with null values rather than
        // skipped, so the same five names are always added.
        params.add(NameValueParams("lat", location?.lat))
        params.add(NameValueParams("lng", location?.lng))
        params.add(NameValueParams("addr", location?.address))
        // The time zone is read each time addParams runs, not when the object was created.
        params.add(NameValueParams("timezone", TimeUtils.getTimeZone()))
    }

    override fun getApi(): String {
        return "amosFragrance/queryBySn.do"
    }

    companion object {
        const val HASH_CODE = 1932973156
    }
}
