/*
 * Calls user/JGunbind.do as a GET request with no parameters as soon as it is constructed. It
 * passes null for every observer.
 */
package com.galdavel.fragrance.request.basic

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.HttpRequestType
import com.vallato.framework.network.bean.NameValueParams
import com.galdavel.fragrance.request.BeanRequest

/**
 * 功能：极光推送信息解绑
 */
class JGunBindReq : BeanRequest<BaseVo<Boolean?>?>(null, null, null) {
    init {
        startRequest()
    }

    override fun getRequestType(): HttpRequestType {
        return HttpRequestType.GET_
    }

    /**
     * Adds nothing, so the call carries no parameters of its own.
     */
    override fun addParams(params: MutableList<NameValueParams>) {}

    override fun getApi(): String {
        return "user/JGunbind.do"
    }
}
