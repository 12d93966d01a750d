/*
 * A paged device search against amosFragrance/search.do. Callers set a keyword and filters through
 * keyword and filter before the parameters are built, and addPageParams turns the stored fields
 * into request parameters.
 */
package com.galdavel.fragrance.request.device

import android.text.TextUtils
import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.request.BeanListRequest

/**
 * 功能：获取设备分页列表
 */
class DeviceSearchReq : BeanListRequest<BaseVo<List<DeviceVo>?>?>() {
    private var keyword = ""
    /**
     * -1 is the default for online, status and tid, and all three are sent even when left at -1.
     */
    private var online = -1
    private var status = -1
    private var netModeList = ""
    private var tid = -1L

    init {
        // Sets the inherited mSize to 10 for every instance.
        mSize = 10
    }

    fun keyword(keyword: String) {
        this.keyword = keyword
    }

    /**
     * Replaces all four filter values together, so passing an empty netModeList clears any earlier
     * one.
     */
    fun filter(online: Int, status: Int, tid: Long, netModeList: String) {
        this.online = online
        this.status = status
        this.tid = tid
        this.netModeList = netModeList
    }

    override fun addPageParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("online", online))
        params.add(NameValueParams("status", status))
        params.add(NameValueParams("tid", tid))
        // netModeList and keyword are sent only when non-empty. An empty keyword therefore omits
        // the key rather than sending keyword="".
        if (!TextUtils.isEmpty(netModeList)) params.add(NameValueParams("netModeList", netModeList))
        if (!TextUtils.isEmpty(keyword)) params.add(NameValueParams("keyword", keyword))
    }

    override fun getApi(): String {
        return "amosFragrance/search.do"
    }
}
