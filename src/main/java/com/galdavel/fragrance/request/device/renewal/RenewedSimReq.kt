/*
 * Lists SIM cards awaiting renewal from sim/toBeRenewed.do as a paged request, and adds no page
 * parameters of its own.
 */
package com.galdavel.fragrance.request.device.renewal

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.bean.sim.SimVo
import com.galdavel.fragrance.request.BeanListRequest

class RenewedSimReq : BeanListRequest<BaseVo<List<SimVo>>> {

    /**
     * This constructor only builds the request: it fixes the page size at 100, sets no parse
     * observer and does not start anything.
     */
    constructor() : super() {
        mSize = 100
    }

    /**
     * 待续费SIM列表
     */
    constructor(parseObserver: ParseObserver<BaseVo<List<SimVo>>>, size: Int) : super() {
        // mSize and the parse observer are assigned before startRequest is called.
        mSize = size
        parseObserver(parseObserver)
        startRequest()
    }

    override fun addPageParams(params: MutableList<NameValueParams>) {

    }

    override fun getApi(): String {
        return "sim/toBeRenewed.do"
    }

    companion object {
        const val HASH_CODE = -276896973
    }
}
