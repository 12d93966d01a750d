/*
 * Pages through the timers of device nid from amosFragrance/timerList.do. Like PaymentRecordReq it
 * has no init block, so this class never starts the request itself.
 */
package com.galdavel.fragrance.request.device.timer

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.galdavel.fragrance.bean.device.TimerVo
import com.galdavel.fragrance.request.BeanListRequest

class TimerListReq(var nid: Long) : BeanListRequest<BaseVo<List<TimerVo>>>() {

    override fun addPageParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nid", nid))
    }

    override fun getApi(): String {
        return "amosFragrance/timerList.do"
    }
}
