/*
 * Creates or updates a timer depending on whether timerVo already has a positive timerId. The same
 * test picks both the identifying parameter and the endpoint, so the two match as long as timerId
 * is not changed in between. The observers are forwarded, the reply is a String, and init starts
 * the request.
 */
package com.galdavel.fragrance.request.device.timer

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.bean.device.TimerVo
import com.galdavel.fragrance.request.BeanRequest

class TimerSetReq(
    loadObserver: LoadObserver?,
    parseObserver: ParseObserver<BaseVo<String>>?,
    failSessionObserver: FailSessionObserver?,
    var timerVo: TimerVo,
    var ble: Boolean) : BeanRequest<BaseVo<String>>(loadObserver, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // With timerId 42, the request sends timerId=42 to updateTimer.do. With 0 or a negative
        // id, it sends nid instead and goes to timer.do, which ties the new timer to its device.
        if (timerVo.timerId > 0L) {
            params.add(NameValueParams("timerId", timerVo.timerId))
        } else {
            params.add(NameValueParams("nid", timerVo.nid))
        }

        params.add(NameValueParams("name", timerVo.name))
        params.add(NameValueParams("run", timerVo.run))
        params.add(NameValueParams("suspend", timerVo.suspend))
        params.add(NameValueParams("mode", timerVo.mode))
        params.add(NameValueParams("start", timerVo.start))
        params.add(NameValueParams("stop", timerVo.stop))
        // As in DeleteTimerReq, ble is sent as a Boolean under the key isBluetooth.
        params.add(NameValueParams("isBluetooth", ble))
    }

    override fun getApi(): String {
        return if (timerVo.timerId > 0L) {
            "amosFragrance/updateTimer.do"
        } else "amosFragrance/timer.do"
    }

    companion object {
        const val HASH_CODE = 1276240993
    }
}
