/*
 * Asks domain.do for a DomainVo, keyed by the app identifier in Constant.APP_ID. It passes null
 * for all three observers. Unlike most requests here it has no init block, so nothing starts it on
 * construction.
 */
package com.galdavel.fragrance.request.basic

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.galdavel.fragrance.app.Constant
import com.galdavel.fragrance.request.BeanRequest
import com.dalnevik.commons.bean.DomainVo

/**
 * 功能：根据APP获取域名
 */
class DomainReq : BeanRequest<BaseVo<DomainVo>>(null, null, null) {
    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("appid", Constant.APP_ID))
    }

    override fun getApi(): String {
        return "domain.do"
    }
}
