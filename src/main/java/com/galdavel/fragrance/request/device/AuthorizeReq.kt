/*
 * Posts an authorization for one device nid to amosAuthorization/authorize.do as soon as it is
 * constructed. It names a target username with its area code, a number of hours and a platform
 * flag, and the result is a nullable Boolean.
 */
package com.galdavel.fragrance.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.request.BeanRequest

/**
 * 功能：设备授权
 */
class AuthorizeReq(
    loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Boolean?>?>?,
    failSessionObserver: FailSessionObserver?, var nid: Long, var hour: Int,
    var email: Boolean, var areaCode: String, var username: String
) : BeanRequest<BaseVo<Boolean?>?>(loadObserver, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    /**
     * Several keys differ from the property names: hour goes out as hours, username as toUsername,
     * and email as platform. For example, email=true with hour=24 sends platform=1 and hours=24.
     */
    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nid", nid))
        params.add(NameValueParams("hours", hour))
        params.add(NameValueParams("platform", if (email) 1 else 0))
        params.add(NameValueParams("areaCode", areaCode))
        params.add(NameValueParams("toUsername", username))
    }

    override fun getApi(): String {
        return "amosAuthorization/authorize.do"
    }

    companion object {
        const val HASH_CODE = 1089542165
    }
}
