/*
 * Sends one device nid to amosFragrance/delete.do as soon as it is constructed. The outcome comes
 * back as a nullable Boolean through the observers the caller supplies.
 */
package com.galdavel.fragrance.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.request.BeanRequest

/**
 * 功能：删除香氛机
 */
class DeviceDeleteReq(
    loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Boolean?>?>?,
    failSessionObserver: FailSessionObserver?, var nid: Long
) : BeanRequest<BaseVo<Boolean?>?>(loadObserver, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // nid is the only parameter, so the request names exactly one device.
        params.add(NameValueParams("nid", nid))
    }

    override fun getApi(): String {
        return "amosFragrance/delete.do"
    }

    companion object {
        const val HASH_CODE = 1787154717
    }
}
