/*
 * Sends a new nickname for one device nid to amosFragrance/nickname.do as soon as it is
 * constructed. The result comes back as a nullable Boolean through the given observers.
 */
package com.galdavel.fragrance.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.request.BeanRequest

/**
 * 功能：设备名称修改
 */
class DeviceNameReq(
    loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Boolean?>?>?,
    failSessionObserver: FailSessionObserver?, var nid: Long, var nickname: String
) : BeanRequest<BaseVo<Boolean?>?>(loadObserver, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nid", nid))
        // The nickname is sent as given, including when it is an empty string.
        params.add(NameValueParams("nickname", nickname))
    }

    override fun getApi(): String {
        return "amosFragrance/nickname.do"
    }

    companion object {
        const val HASH_CODE = 1402385085
    }
}
