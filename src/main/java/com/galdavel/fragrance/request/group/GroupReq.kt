/*
 * Fetches the group list as one BaseVo<GroupDataVo> through BeanListRequest, leaving the page size
 * at whatever the base sets, since no mSize is assigned here.
 */
package com.galdavel.fragrance.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.galdavel.fragrance.bean.group.GroupDataVo
import com.galdavel.fragrance.request.BeanListRequest

/**
 * 分组列表
 * @constructor
 */
class GroupReq: BeanListRequest<BaseVo<GroupDataVo>>() {
    /**
     * Adds no parameters of its own.
     */
    override fun addPageParams(params: MutableList<NameValueParams>) {
    }

    override fun getApi(): String {
        return "amosFragrance/groupManage.do"
    }
}
