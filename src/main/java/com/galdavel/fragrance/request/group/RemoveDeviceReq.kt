/*
 * Mirrors AddDeviceReq by sending gid and nids as soon as it is constructed, but calls
 * groupRemoveDevice.do and expects a BaseVo<Boolean> reply instead of a string.
 */
package com.galdavel.fragrance.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.request.BeanRequest

/**
 * 分组移除设备
 * @property gid Long
 * @constructor
 */
class RemoveDeviceReq(loadObserver: LoadObserver, parseObserver: ParseObserver<in BaseVo<Boolean>>, failSessionObserver: FailSessionObserver, var gid: Long, var nids: String):
    BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {
    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("gid", gid))
        // nids is passed on as one string unchanged; nothing here splits, trims or validates it.
        params.add(NameValueParams("nids", nids))
    }

    override fun getApi(): String {
        return "amosFragrance/groupRemoveDevice.do"
    }

    companion object{
        const val HASH_CODE = 1139781156
    }
}
