/*
 * Turns daylight-saving time on or off for one device, named by nid, and expects a Boolean in
 * BaseVo. The request is sent from init, so building an instance is the same as sending it.
 */
package com.galdavel.fragrance.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.request.BeanRequest

class SummerTimeReq(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Boolean>>?,
                    failSessionObserver: FailSessionObserver?, var nid: Long, var summerTime: Boolean) : BeanRequest<BaseVo<Boolean>>(
        loadObserver, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nid", nid))
        // summerTime is passed as a Boolean, with no conversion to 0 or 1, unlike the platform
        // flag in TransferReq.
        params.add(NameValueParams("summerTime", summerTime))
    }

    override fun getApi(): String {
        return "amosFragrance/setSummerTime.do"
    }

    companion object {
        const val HASH_CODE = 394146754
    }
}
