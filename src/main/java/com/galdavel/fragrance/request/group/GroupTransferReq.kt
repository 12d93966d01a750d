/*
 * Transfers the group identified by gid to another account, starting the request as soon as the
 * object is built and expecting a BaseVo<Boolean> reply. It calls a transfer path rather than the
 * amosFragrance paths that most of these group requests use.
 */
package com.galdavel.fragrance.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.request.BeanRequest

/**
 * @ClassName GroupTransferReq
 * @Description 分组转让权限
 */
class GroupTransferReq(loadObserver: LoadObserver,
                       parseObserver: ParseObserver<in BaseVo<Boolean>>,
                       failSessionObserver: FailSessionObserver,
                       var gid:Long,
                       var email:Boolean,
                       var account:String):
    BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {
    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("gid", gid))
        // Same mapping as GroupAuthorizeReq: email = true gives platform 1, and email = false
        // gives platform 0.
        val platform = if(email){1}else{0}
        params.add(NameValueParams("platform", platform))
        // account is sent exactly as given, with no check that it matches the chosen platform.
        params.add(NameValueParams("account", account))
    }

    override fun getApi(): String {
        return "transfer/transferByGid.do"
    }
    companion object{
        const val HASH_CODE = -845398828
    }
}
