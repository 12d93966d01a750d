/*
 * Changes the user's nickname through user/nickname.do and reports success as a Boolean in BaseVo.
 * The request starts from init, and its single parameter comes from the name property.
 */
package com.galdavel.fragrance.request.user.info

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.request.BeanRequest

class NickNameReq(loadObserver: LoadObserver?,
                  parseObserver: ParseObserver<in BaseVo<Boolean>>?,
                  failSessionObserver: FailSessionObserver?, var name: String) : BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    override fun getApi() = "user/nickname.do"

    override fun addParams(params: MutableList<NameValueParams>) {
        // The property is called name, but it is sent under the key "nickname".
        params.add(NameValueParams("nickname", name))
    }

    companion object {
        const val HASH_CODE = 457038096
    }
}
