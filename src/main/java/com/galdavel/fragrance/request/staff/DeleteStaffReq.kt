/*
 * Removes a staff member by user id through a request started at construction, with a
 * BaseVo<Boolean> reply.
 */
package com.galdavel.fragrance.request.staff

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.request.BeanRequest

/**
 * 删除员工
 */
class DeleteStaffReq(
        loadObserver: LoadObserver?,
        parseObserver: ParseObserver<in BaseVo<Boolean>>?,
        failSessionObserver: FailSessionObserver?,
        var uid: Long
) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {

    /**
     * startRequest runs from init, so building the object is what sends the delete.
     */
    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // The uid field is sent under the name ouid, not uid.
        params.add(NameValueParams("ouid", uid))
    }

    override fun getApi(): String {
        return "amosStaff/deleteStaff.do"
    }

    companion object {

        const val HASH_CODE = -1749685111
    }
}
