/*
 * Sets the liquid level of one device, named by nid, and expects a Boolean wrapped in BaseVo. The
 * request is sent from init, after nid and liquid are assigned. Unlike the other requests here it
 * has no companion constant.
 */
package com.galdavel.fragrance.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.request.BeanRequest

class ResetLiquidLevelReq(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Boolean>>?,
                          failSessionObserver: FailSessionObserver?, var nid: Long, var liquid: Int) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nid", nid))
        // The liquid property is sent under the name liquidLevel as an Int, with no range check
        // here.
        params.add(NameValueParams("liquidLevel", liquid))
    }

    override fun getApi(): String {
        return "amosFragrance/resetLiquidLevel.do"
    }
}
