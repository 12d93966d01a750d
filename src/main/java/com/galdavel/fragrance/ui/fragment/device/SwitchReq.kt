/*
 * Asks the server to switch a device on or off by its nid. Building the object sends the request
 * at once, and the result comes back through the given observers as a Boolean inside BaseVo.
 */
package com.galdavel.fragrance.ui.fragment.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.request.BeanRequest

class SwitchReq(
    loadObserver: LoadObserver,
    parseObserver: ParseObserver<in BaseVo<Boolean>>,
    failSessionObserver: FailSessionObserver,
    var nid: Long,
    var status: Boolean
) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {

    companion object {
        const val HASH_CODE = -639636310
    }

    init {
        // Constructor properties are set before this init block runs, so nid and status are ready
        // when the request is sent; callers never call startRequest themselves.
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // Only nid is sent; the endpoint that getApi picks carries the on or off direction.
        params.add(NameValueParams("nid", nid))
    }

    // status is the current state, so a running device gets the close call
    override fun getApi(): String {
        return if (status) {
            "amosFragrance/closeFragrance.do"
        } else {
            "amosFragrance/openFragrance.do"
        }
    }
}
