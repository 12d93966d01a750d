/*
 * Pages through the devices of one group, fifteen per page, typed as BaseVo<List<DeviceVo>>.
 * Unlike the observer-based requests here, it has no init call to startRequest, so constructing it
 * sends nothing.
 */
package com.galdavel.fragrance.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.request.BeanListRequest

/**
 * 分组内的设备列表
 * @property gid Long
 * @constructor
 */
class GroupDeviceReq(var gid: Long): BeanListRequest<BaseVo<List<DeviceVo>>>() {
    init {
        this.mSize = 15
    }
    override fun addPageParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("gid", gid))
    }

    override fun getApi(): String {
        return "amosFragrance/groupAmosFragrances.do"
    }

}
