/*
 * Sends a password reset to reset.do, built from an area code, a mobile number, a verification
 * code and the new password. It reports success as a Boolean in BaseVo. Like its sibling requests,
 * it starts itself in init and gives BeanRequest its parameters through addParams.
 */
package com.galdavel.fragrance.request.user

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.request.BeanRequest

class ResetPasswordReq(loadObserver: LoadObserver?,
                       parseObserver: ParseObserver<in BaseVo<Boolean>>?,
                       failSessionObserver: FailSessionObserver?, var areaCode: String, var mobile: String, var code: String, var password: String, var email:Boolean) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    override fun getApi() = "reset.do"

    /**
     * All five values come from constructor properties; no region is added here, unlike LoginReq
     * and SignUpReq.
     */
    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("areaCode", areaCode))
        params.add(NameValueParams("mobile", mobile))
        params.add(NameValueParams("code", code))
        params.add(NameValueParams("password", password))
        // Same encoding as the other requests: email true becomes platform 1, false becomes 0, so
        // one reset path serves both account kinds.
        params.add(NameValueParams("platform", if (email) 1 else 0))
    }

    companion object {
        const val HASH_CODE = 2016506708
    }
}
