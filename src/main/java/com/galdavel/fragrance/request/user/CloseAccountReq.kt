/*
 * Defines a request to the user/closeAccount.do endpoint that sends one fixed parameter and takes
 * no caller input besides the three observers. BeanRequest performs the call by asking this class
 * for its endpoint through getApi and for its parameters through addParams, then reports to the
 * observers.
 */
package com.galdavel.fragrance.request.user

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.request.BeanRequest

/**
 * Reports its result as a Boolean in BaseVo. Like the other requests here, constructing it starts it.
 */
class CloseAccountReq(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<Boolean>>?, failSessionObserver: FailSessionObserver?) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    override fun getApi() = "user/closeAccount.do"

    override fun addParams(params: MutableList<NameValueParams>) {
        // Both the name and the value are constants, so every instance sends the same single
        // parameter; the key is sent exactly as written, trailing space included.
        params.add(NameValueParams("del ",1))
    }

    companion object {
        /**
         * A compile-time constant on the companion, readable without creating (and so starting) a
         * request.
         */
        const val HASH_CODE = -1295694039
    }
}
