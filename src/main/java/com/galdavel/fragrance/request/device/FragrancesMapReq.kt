/*
 * Requests the devices to show on a map, sending the given coordinates, and parses the reply as a
 * list of DeviceVo in BaseVo. Building an instance sends the request at once, because init calls
 * startRequest. The BeanRequest base then uses addParams for the parameters and getApi for the
 * path.
 */
package com.galdavel.fragrance.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.request.BeanRequest

class FragrancesMapReq(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<List<DeviceVo>>>?,
                       failSessionObserver: FailSessionObserver?, var lat: Double, var lng: Double) : BeanRequest<BaseVo<List<DeviceVo>>>(loadObserver, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // Longitude is added before latitude, and both doubles are sent unchanged from the
        // constructor values.
        params.add(NameValueParams("longitude", lng))
        params.add(NameValueParams("latitude", lat))
    }

    override fun getApi(): String {
        return "amosFragrance/myAmosFragrancesForMap.do"
    }

    companion object {
        const val HASH_CODE = -1420463322
    }
}
