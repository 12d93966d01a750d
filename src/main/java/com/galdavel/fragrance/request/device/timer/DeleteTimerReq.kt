/*
 * Deletes one timer by its id through amosFragrance/delTimer.do and expects a Boolean result. All
 * three observers are forwarded. init starts the request as soon as timerId and ble are set, so no
 * further call is needed from this class.
 */
package com.galdavel.fragrance.request.device.timer

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.request.BeanRequest

class DeleteTimerReq(
    loadObserver: LoadObserver?,
    parseObserver: ParseObserver<BaseVo<Boolean>>?,
    failSessionObserver: FailSessionObserver?,
    var timerId: Long,
    var ble: Boolean,
) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("timerId", timerId))
        // ble is passed as a Boolean under the key isBluetooth. It is not converted to 1 or 0, as
        // BleSyncReq does with status.
        params.add(NameValueParams("isBluetooth", ble))
    }

    override fun getApi(): String {
        return "amosFragrance/delTimer.do"
    }

    companion object {
        const val HASH_CODE = -836496892
    }
}
