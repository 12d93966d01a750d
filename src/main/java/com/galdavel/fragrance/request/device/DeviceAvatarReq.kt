/*
 * Sends a File for one device nid to amosFragrance/avator.do as soon as it is constructed. The
 * result comes back as a BaseVo holding a nullable String.
 */
package com.galdavel.fragrance.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.request.BeanRequest
import java.io.File

/**
 * 功能：设备头像修改
 */
class DeviceAvatarReq(
    loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<String?>?>?,
    failSessionObserver: FailSessionObserver?, var nid: Long,
    var file: File
) : BeanRequest<BaseVo<String?>?>(loadObserver, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nid", nid))
        // The File object itself is the value under the key file, not a path string.
        params.add(NameValueParams("file", file))
    }

    override fun getApi(): String {
        return "amosFragrance/avator.do"
    }

    companion object {
        const val HASH_CODE = 1717227183
    }
}
