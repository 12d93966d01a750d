/*
 * Sets the oil name for a group, starting the request from init once the constructor properties
 * gid and name are assigned, and expecting a BaseVo<Boolean> reply through the given observers.
 */
package com.galdavel.fragrance.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.request.BeanRequest

class GroupUpdateOilNameReq(loadObserver: LoadObserver,
                            parseObserver: ParseObserver<in BaseVo<Boolean>>,
                            failSessionObserver: FailSessionObserver,
                            var gid:Long,
                            var name:String):
    BeanRequest<BaseVo<Boolean>>(loadObserver,parseObserver,failSessionObserver) {
    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("gid", gid))
        // The property name is sent under the key oilName, not name as in GroupNameSetReq, so the
        // server tells the two updates apart by both key and endpoint.
        params.add(NameValueParams("oilName", name))
    }

    override fun getApi(): String {
        return "amosFragrance/groupUpdateOilName.do"
    }
    companion object{
        const val HASH_CODE = -866129399
    }
}
