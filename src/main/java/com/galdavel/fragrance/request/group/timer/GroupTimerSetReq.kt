/*
 * Sends a group's complete timer list to the server as soon as the object is built, and expects a
 * BaseVo<Boolean> reply. The group id travels in the URL query string, while the timers travel as
 * one JSON value added through the one-argument NameValueParams constructor.
 */
package com.galdavel.fragrance.request.group.timer

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.google.gson.Gson
import com.galdavel.fragrance.bean.device.TimerVo
import com.galdavel.fragrance.request.BeanRequest
import com.galdavel.fragrance.request.ServiceApi

/**
 * 设置组定时器列表
 */
class GroupTimerSetReq(
        loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Boolean>>?,
        failSessionObserver: FailSessionObserver?,
        var gid: Long, var timers: List<TimerVo>
) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {

    /**
     * Constructor properties are assigned before this block runs, so gid and timers already hold
     * the passed values when startRequest is called.
     */
    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        val json = Gson().toJson(timers)
        params.add(NameValueParams(json))
    }

    override fun getApi(): String {
        return ServiceApi.API_FRAGRANCE_GROUP_TIMER_SET + "?gid=" + gid
    }

    companion object {

        const val HASH_CODE = 771783842
    }
}
