/*
 * Pages through the devices returned by remainingAmosFragrances.do, fifteen per page, as
 * BaseVo<List<DeviceVo>>; like the other list requests it starts nothing in init.
 */
package com.galdavel.fragrance.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.request.BeanListRequest

/**
 * 分组外设备
 * @constructor
 */
class RemainingDeviceReq: BeanListRequest<BaseVo<List<DeviceVo>>>() {
    init {
        this.mSize = 15
    }
    /**
     * Needs no parameters of its own, unlike GroupDeviceReq, which adds gid.
     */
    override fun addPageParams(params: MutableList<NameValueParams>) {
    }

    override fun getApi(): String {
        return "amosFragrance/remainingAmosFragrances.do"
    }

    companion object{
        const val HASH_CODE = -438108878
    }
}
