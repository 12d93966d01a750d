/*
 * Builds the staff list request: a list request returning a BaseVo of UserVo items that adds no
 * page parameters of its own.
 */
package com.galdavel.fragrance.request.staff

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.galdavel.fragrance.bean.user.UserVo
import com.galdavel.fragrance.request.BeanListRequest

/**
 * 员工列表
 */
class StaffListReq : BeanListRequest<BaseVo<List<UserVo>>>() {

    override fun addPageParams(params: MutableList<NameValueParams>) {
    }

    override fun getApi(): String {
        return "amosStaff/list.do"
    }

}
