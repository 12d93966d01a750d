/*
 * Pages through a device's payment records from sim/getPaymentRecord.do, adding nid to each page
 * request. It has no init block, unlike the single-result requests here, so this class never calls
 * startRequest itself.
 */
package com.galdavel.fragrance.request.device.renewal

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.galdavel.fragrance.bean.sim.PayRecordVo
import com.galdavel.fragrance.request.BeanListRequest

class PaymentRecordReq(var nid: Long) : BeanListRequest<BaseVo<List<PayRecordVo>>>() {
    override fun addPageParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nid", nid))
    }

    override fun getApi(): String {
        return "sim/getPaymentRecord.do"
    }
}
