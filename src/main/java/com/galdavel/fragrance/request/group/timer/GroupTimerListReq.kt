/*
 * Builds the request for a group's timer list. It is a list request whose server reply is a BaseVo
 * wrapping TimerVo items, and the only parameter it adds is the group id, sent under "gid".
 */
package com.galdavel.fragrance.request.group.timer

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.galdavel.fragrance.bean.device.TimerVo
import com.galdavel.fragrance.request.BeanListRequest

/**
 * 获取组定时器列表
 */
class GroupTimerListReq(
        var gid: Long
) : BeanListRequest<BaseVo<List<TimerVo>>>() {

    override fun addPageParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("gid", gid))
    }

    override fun getApi(): String {
        return "amosFragrance/getGroupTimerList.do"
    }

    companion object {

        const val HASH_CODE = 647491610
    }
}
