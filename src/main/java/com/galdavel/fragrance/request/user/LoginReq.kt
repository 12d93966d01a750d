/*
 * Sends a username and password to login.do and expects a UserVo wrapped in BaseVo. The
 * constructor's val properties carry the credentials, the init block starts the request at once,
 * and addParams turns those properties plus the device region into five name-value pairs.
 */
package com.galdavel.fragrance.request.user

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.bean.user.UserVo
import com.galdavel.fragrance.request.BeanRequest
import com.dalnevik.commons.utils.CountryUtils

class LoginReq(loadObserver: LoadObserver?,
               parseObserver: ParseObserver<in BaseVo<UserVo>>?,
               failSessionObserver: FailSessionObserver?,
               val areaCode: String?, val username: String, val password: String, val email:Boolean) : BeanRequest<BaseVo<UserVo>>(loadObserver, parseObserver, failSessionObserver) {

    /**
     * Primary-constructor properties are assigned before this init block runs, so username,
     * password, areaCode and email already hold their values if startRequest builds the parameters
     * right away.
     */
    init {
        startRequest()
    }

    override fun getApi() = "login.do"

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("username", username))
        params.add(NameValueParams("password", password))
        // areaCode is nullable and is passed through unchanged, so a null value still produces an
        // "areaCode" entry.
        params.add(NameValueParams("areaCode", areaCode))
        // The email flag is encoded as a number: email = true sends platform = 1, and false sends
        // 0.
        params.add(NameValueParams("platform", if (email) 1 else 0))
        // The region is read from CountryUtils each time parameters are built, not stored on the
        // request.
        params.add(NameValueParams("region",CountryUtils.get().country))
    }

    companion object {
        const val HASH_CODE = 2087391381
    }
}
