/*
 * Asks sim/getPaymentVO.do for the PaymentVo of one device, identified by nid. All three observers
 * are forwarded to BeanRequest. init calls startRequest during construction, so nid has to be
 * passed in the constructor, where it is set before init runs.
 */
package com.galdavel.fragrance.request.device.renewal

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.bean.sim.PaymentVo
import com.galdavel.fragrance.request.BeanRequest

class PaymentGetReq(
    loadObserver: LoadObserver?,
    parseObserver: ParseObserver<BaseVo<PaymentVo>>?,
    failSessionObserver: FailSessionObserver?,
    var nid: Long) :
    BeanRequest<BaseVo<PaymentVo>>(loadObserver, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // nid is the only parameter this request adds.
        params.add(NameValueParams("nid", nid))
    }

    override fun getApi(): String {
        return "sim/getPaymentVO.do"
    }

    companion object {
        const val HASH_CODE = 1872796398
    }
}
