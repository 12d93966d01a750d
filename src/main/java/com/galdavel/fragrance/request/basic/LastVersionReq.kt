/*
 * Queries amosVersion/lastVersion.do for a VersionVo and starts as soon as it is constructed. It
 * accepts only parse and session-failure observers, and the load observer is always null.
 */
package com.galdavel.fragrance.request.basic

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.bean.basic.VersionVo
import com.galdavel.fragrance.request.BeanRequest

/**
 * 功能：获取最新版本
 */
class LastVersionReq(parseObserver: ParseObserver<in BaseVo<VersionVo>?>?, failSessionObserver: FailSessionObserver?) : BeanRequest<BaseVo<VersionVo>?>(null, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // The value is a constant, so every instance sends the same query.
        params.add(NameValueParams("type", "android"))
    }

    override fun getApi(): String {
        return "amosVersion/lastVersion.do"
    }

    companion object {
        const val HASH_CODE = -1463399428
    }
}
