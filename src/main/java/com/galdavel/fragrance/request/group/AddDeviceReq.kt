/*
 * Sends a group id and the nids string to groupAddDevice.do as soon as an instance is built,
 * passing the three observers on to BeanRequest and expecting a BaseVo<String> reply.
 */
package com.galdavel.fragrance.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.request.BeanRequest

/**
 * 添加设备到分组
 * @property gid Long
 * @property nids String
 * @constructor
 */
class AddDeviceReq(loadObserver: LoadObserver, parseObserver: ParseObserver<in BaseVo<String>>, failSessionObserver: FailSessionObserver, var gid: Long, var nids: String):
    BeanRequest<BaseVo<String>>(loadObserver, parseObserver, failSessionObserver) {
    /**
     * Kotlin assigns the constructor properties before this block runs, so addParams sees the
     * given gid and nids; building the object is enough to start the call.
     */
    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("gid", gid))
        params.add(NameValueParams("nids", nids))
    }

    override fun getApi(): String {
        return "amosFragrance/groupAddDevice.do"
    }

    companion object{
        const val HASH_CODE = 51616487
    }
}
