/*
 * Sends a user id and a device nid to amosAuthorization/removeAuthorization.do, starting on
 * construction. The result comes back as a nullable Boolean through the given observers.
 */
package com.galdavel.fragrance.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.request.BeanRequest

/**
 * 功能：移除设备授权
 */
class AuthRemoveReq(
    loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Boolean?>?>?,
    failSessionObserver: FailSessionObserver?, var uid: Long, var nid: Long
) : BeanRequest<BaseVo<Boolean?>?>(loadObserver, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // The uid property goes out under the key ouid, not uid, so keep that key if the property
        // is renamed.
        params.add(NameValueParams("ouid", uid))
        params.add(NameValueParams("nid", nid))
    }

    override fun getApi(): String {
        return "amosAuthorization/removeAuthorization.do"
    }

    companion object {
        const val HASH_CODE = -1932683118
    }
}
