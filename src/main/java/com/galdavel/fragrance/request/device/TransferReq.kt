/*
 * Transfers a device, named by nid, to another account and expects a Boolean in BaseVo. The path
 * is under transfer rather than under amosFragrance. The request is started from init with the
 * constructor values.
 */
package com.galdavel.fragrance.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.request.BeanRequest

class TransferReq(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Boolean>>?,
                  failSessionObserver: FailSessionObserver?, var nid: Long, var email: Boolean, var account: String) : BeanRequest<BaseVo<Boolean>>(
        loadObserver, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // The email flag becomes a number: email = true sends platform=1 and email = false sends
        // platform=0. account is sent as given, with no format check.
        params.add(NameValueParams("platform", if (email) 1 else 0))
        params.add(NameValueParams("nid", nid))
        params.add(NameValueParams("account", account))
    }

    override fun getApi(): String {
        return "transfer/transfer.do"
    }

    companion object {
        const val HASH_CODE = -340941677
    }

}
