/*
 * A paged request for authorization records that picks one of two endpoints by the me flag. It
 * does not start itself.
 */
package com.galdavel.fragrance.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.galdavel.fragrance.bean.device.RecordVo
import com.galdavel.fragrance.request.BeanListRequest

/**
 * 功能：设备授权记录分页请求
 */
class AuthorizedRecordReq(var me: Boolean) : BeanListRequest<BaseVo<List<RecordVo>>?>() {
    override fun getApi(): String {
        // me=true selects listForMe.do, and me=false selects list.do.
        return if (me) "amosAuthorization/listForMe.do" else "amosAuthorization/list.do"
    }

    /**
     * Adds no extra page parameters beyond what the base class supplies.
     */
    override fun addPageParams(params: MutableList<NameValueParams>) {}
}
