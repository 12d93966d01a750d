/*
 * Turns receipt of push messages on or off with a request that fires at construction. The select
 * field picks the endpoint, and the reply is a BaseVo<Boolean>.
 */
package com.galdavel.fragrance.request.message

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.request.BeanRequest

/**
 * 设置推送消息接收与否
 */

class PushMessageSetReq(
        loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Boolean>>?,
        failSessionObserver: FailSessionObserver?,
        var select: Boolean
) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("type", 1))
    }

    override fun getApi(): String {
        // Both endpoints get the same type=1 parameter. For example, select = true calls
        // pushMessage/set.do, and false calls pushMessage/delete.do.
        return if (select) "pushMessage/set.do" else "pushMessage/delete.do"
    }

    companion object {

        const val HASH_CODE = 1046984361
    }
}
