/*
 * Registers a new user through signup.do and expects the created UserVo wrapped in BaseVo. The
 * caller supplies the area code, username, verification code and password. The init block starts
 * the request right away, and BeanRequest collects the parameters from addParams, which adds the
 * device region and a numeric platform flag.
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

class SignUpReq(loadObserver: LoadObserver?,
                parseObserver: ParseObserver<in BaseVo<UserVo>>?,
                failSessionObserver: FailSessionObserver?, var areaCode: String, var username: String, var randomcode: String, var password: String, var email: Boolean) : BeanRequest<BaseVo<UserVo>>(loadObserver, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    override fun getApi() = "signup.do"

    /**
     * The parameters are added in a fixed order; the region is looked up from CountryUtils at the
     * moment this runs.
     */
    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("areaCode", areaCode))
        params.add(NameValueParams("username", username))
        params.add(NameValueParams("randomcode", randomcode))
        params.add(NameValueParams("password", password))
        params.add(NameValueParams("region", CountryUtils.get().country))
        // Example: email = false sends platform = 0, marking the username as a non-email account.
        params.add(NameValueParams("platform", if (email) 1 else 0))
    }

    companion object {
        const val HASH_CODE = -1228650458
    }
}
