/*
 * Asks the server to add a staff member, given by area code and username. The request fires at
 * construction, and the reply is a BaseVo<Boolean>.
 */
package com.galdavel.fragrance.request.staff

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.request.BeanRequest

/**
 * 添加员工
 */
class AddStaffReq(
        loadObserver: LoadObserver?,
        parseObserver: ParseObserver<in BaseVo<Boolean>>?,
        failSessionObserver: FailSessionObserver?,
        var areaCode: String, var username: String, var email: Boolean
) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("areaCode", areaCode))
        // The email flag is sent as a number: true becomes platform 1 and false becomes platform
        // 0.
        params.add(NameValueParams("platform", if (email) 1 else 0))
        // The username goes out under the name toUsername.
        params.add(NameValueParams("toUsername", username))
    }

    override fun getApi(): String {
        return "amosStaff/applyStaff.do"
    }
}
