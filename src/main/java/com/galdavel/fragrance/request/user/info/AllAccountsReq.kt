/*
 * Fetches the list of accounts from allAccounts.do as a GET and expects a list of AccountVo in
 * BaseVo. It is the only request shown that overrides the request type, and it needs no input
 * besides the observers.
 */
package com.galdavel.fragrance.request.user.info

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.HttpRequestType
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.bean.user.AccountVo
import com.galdavel.fragrance.request.BeanRequest

class AllAccountsReq(loadObserver: LoadObserver?, parseObserver: ParseObserver<in BaseVo<List<AccountVo>>>?, failSessionObserver: FailSessionObserver?)
    : BeanRequest<BaseVo<List<AccountVo>>>(loadObserver, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    override fun getApi() = "allAccounts.do"

    /**
     * Overrides the base request type so this call goes out as HttpRequestType.GET_ instead of the
     * default used by the other requests.
     */
    override fun getRequestType(): HttpRequestType {
        return HttpRequestType.GET_
    }

    /**
     * Adds nothing, so any parameters sent come only from BeanRequest itself, if it adds any.
     */
    override fun addParams(params: MutableList<NameValueParams>) {

    }

    companion object {
        const val HASH_CODE = -828338537
    }
}
