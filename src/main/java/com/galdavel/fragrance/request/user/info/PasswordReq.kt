/*
 * Sets a new password through user/passwd.do using one value, the new password, and reports a
 * Boolean in BaseVo. Unlike ResetPasswordReq, it sends no area code, mobile number or verification
 * code.
 */
package com.galdavel.fragrance.request.user.info

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.request.BeanRequest

class PasswordReq(loadObserver: LoadObserver?,
                  parseObserver: ParseObserver<in BaseVo<Boolean>>?,
                  failSessionObserver: FailSessionObserver?, var password: String) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    override fun getApi() = "user/passwd.do"

    override fun addParams(params: MutableList<NameValueParams>) {
        // The password property is sent under the key "newPassword"; no current password is
        // included.
        params.add(NameValueParams("newPassword", password))
    }

    companion object {
        const val HASH_CODE = -1223334941
    }
}
