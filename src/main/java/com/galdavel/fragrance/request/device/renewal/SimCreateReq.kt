/*
 * Posts an iccid and a quanlity value to sim/create.do and expects a PayVo in reply. The observers
 * are forwarded to BeanRequest. init starts the request after both constructor properties are
 * assigned.
 */
package com.galdavel.fragrance.request.device.renewal

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.bean.sim.PayVo
import com.galdavel.fragrance.request.BeanRequest

class SimCreateReq(
    loadObserver: LoadObserver?,
    parseObserver: ParseObserver<BaseVo<PayVo>>?,
    failSessionObserver: FailSessionObserver?,
    var iccid: String,
    var quanlity: Int,
) : BeanRequest<BaseVo<PayVo>>(loadObserver, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("iccid", iccid))
        // The key string is written out separately from the property. Renaming the property
        // therefore leaves the parameter name unchanged.
        params.add(NameValueParams("quanlity", quanlity))
    }

    override fun getApi(): String {
        return "sim/create.do"
    }

    companion object {
        const val HASH_CODE = 784819979
    }
}
