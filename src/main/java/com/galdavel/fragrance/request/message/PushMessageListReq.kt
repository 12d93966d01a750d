/*
 * Fetches the push message list with a GET request that fires as soon as the object is
 * constructed, and expects a BaseVo wrapping a list of PushVo.
 */
package com.galdavel.fragrance.request.message

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.HttpRequestType
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.bean.jpush.PushVo
import com.galdavel.fragrance.request.BeanRequest

/**
 * 接收推送消息
 */

class PushMessageListReq(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<List<PushVo>>>?,
                         failSessionObserver: FailSessionObserver?) : BeanRequest<BaseVo<List<PushVo>>>(loadObserver, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    /**
     * This override forces GET for this call.
     */
    override fun getRequestType(): HttpRequestType {
        return HttpRequestType.GET_
    }

    /**
     * No parameters are added here, so this override leaves the parameter list empty.
     */
    override fun addParams(params: MutableList<NameValueParams>) {

    }

    override fun getApi(): String {
        return "pushMessage/list.do"
    }

    companion object {

        const val HASH_CODE = 588773107
    }
}
