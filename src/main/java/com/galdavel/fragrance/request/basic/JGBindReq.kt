/*
 * Sends a push registration ID and the app's language to user/JGbind.do as a GET request, starting
 * on construction. It passes null for every observer.
 */
package com.galdavel.fragrance.request.basic

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.HttpRequestType
import com.vallato.framework.network.bean.NameValueParams
import com.galdavel.fragrance.app.AppApplication
import com.galdavel.fragrance.request.BeanRequest
import com.galdavel.fragrance.utils.Utils

/**
 * 功能：极光推送信息绑定
 */
class JGBindReq(var registrationId: String) : BeanRequest<BaseVo<Boolean?>?>(null, null, null) {

    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // The key is spelled registrationID, unlike the property name, so keep the key as it is if
        // the property is renamed.
        params.add(NameValueParams("registrationID", registrationId))
        params.add(NameValueParams("lang", Utils.getLanguage(AppApplication.get())))
    }

    override fun getRequestType(): HttpRequestType {
        // Selects HttpRequestType.GET_ for this call instead of whatever the base class uses.
        return HttpRequestType.GET_
    }

    override fun getApi(): String {
        return "user/JGbind.do"
    }
}
