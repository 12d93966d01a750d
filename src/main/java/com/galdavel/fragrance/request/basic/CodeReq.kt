/*
 * Sends a mobile number, an area code and a platform flag to code.do as soon as it is constructed.
 * The result comes back as a BaseVo carrying a nullable Boolean through the observers the caller
 * passes in.
 */
package com.galdavel.fragrance.request.basic

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.request.BeanRequest

/**
 * 功能：获取验证码请求
 */
class CodeReq(
    loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Boolean?>?>?,
    failSessionObserver: FailSessionObserver?, var areaCode: String,
    var mobile: String, var email: Boolean
) : BeanRequest<BaseVo<Boolean?>?>(loadObserver, parseObserver, failSessionObserver) {

    /**
     * The constructor properties are assigned before this block runs, so mobile, areaCode and
     * email already hold the caller's values when the request starts.
     */
    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("mobile", mobile))
        params.add(NameValueParams("areaCode", areaCode))
        // The flag becomes a number: email=true sends platform=1, and email=false sends
        // platform=0.
        params.add(NameValueParams("platform", if (email) 1 else 0))
    }

    override fun getApi(): String {
        return "code.do"
    }

    companion object {
        const val HASH_CODE = -1688484015
    }
}
