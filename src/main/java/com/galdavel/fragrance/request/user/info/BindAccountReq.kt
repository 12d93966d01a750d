/*
 * Links an account to the user through bindAccount.do, given the account string, a verification
 * code and an email flag. The result is a Boolean in BaseVo, and the request starts during
 * construction as the others do.
 */
package com.galdavel.fragrance.request.user.info

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.request.BeanRequest

class BindAccountReq(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Boolean>>?, failSessionObserver: FailSessionObserver?
                     , var email: Boolean, var account: String, var code: String) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    override fun getApi() = "bindAccount.do"

    override fun addParams(params: MutableList<NameValueParams>) {
        // The account property is sent under the name "accountStr", not "account".
        params.add(NameValueParams("accountStr", account))
        params.add(NameValueParams("code", code))
        // email true sends platform 1 and false sends 0, telling the endpoint how to read
        // accountStr.
        params.add(NameValueParams("platform", if (email) 1 else 0))
    }

    companion object {
        const val HASH_CODE = -846835858
    }
}
