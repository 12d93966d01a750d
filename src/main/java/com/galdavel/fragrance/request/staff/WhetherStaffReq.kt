/*
 * Queries the whetherStaff endpoint with a GET request that starts at construction and carries no
 * parameters; the reply is a BaseVo<Boolean>.
 */
package com.galdavel.fragrance.request.staff

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.HttpRequestType
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.request.BeanRequest

/**
 * 是否是员工
 */
class WhetherStaffReq(
        parseObserver: ParseObserver<in BaseVo<Boolean>>?,
        failSessionObserver: FailSessionObserver?
) : BeanRequest<BaseVo<Boolean>>(null, parseObserver, failSessionObserver) {

    /**
     * Unlike the other BeanRequest classes here, this one passes no LoadObserver, so the base
     * class receives null for it.
     */
    init {
        startRequest()
    }

    override fun getRequestType(): HttpRequestType {
        return HttpRequestType.GET_
    }

    /**
     * No parameters are sent.
     */
    override fun addParams(params: MutableList<NameValueParams>) {

    }

    override fun getApi(): String {
        return "amosStaff/whetherStaff.do"
    }

    companion object {

        const val HASH_CODE = 400468083
    }
}
