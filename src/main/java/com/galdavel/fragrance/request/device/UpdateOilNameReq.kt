/*
 * Changes the oil name stored for one device, named by nid, and expects a Boolean in BaseVo. The
 * request starts from init, after the nid and name properties are assigned.
 */
package com.galdavel.fragrance.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.request.BeanRequest

class UpdateOilNameReq(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Boolean>>?,
                       failSessionObserver: FailSessionObserver?, var nid: Long, var name: String) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nid", nid))
        // The name property is sent under the key oilName, with no trimming or length check, so an
        // empty string is sent as is.
        params.add(NameValueParams("oilName", name))
    }

    override fun getApi(): String {
        return "amosFragrance/updateOilName.do"
    }

    companion object {
        const val HASH_CODE = -637238870
    }
}
