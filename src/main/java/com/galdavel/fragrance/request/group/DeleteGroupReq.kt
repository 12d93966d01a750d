/*
 * Deletes the group with id gid by starting a request from its constructor; the reply is typed as
 * BaseVo<Boolean> and handed to the given ParseObserver.
 */
package com.galdavel.fragrance.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.request.BeanRequest

/**
 * 删除分组
 * @property gid Long
 * @constructor
 */
class DeleteGroupReq(loadObserver: LoadObserver, parseObserver: ParseObserver<in BaseVo<Boolean>>, failSessionObserver: FailSessionObserver, var gid: Long):
  BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {
    init {
        startRequest()
    }

    /**
     * gid is the only parameter sent, and nothing here checks that it is positive or names an
     * existing group.
     */
    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("gid", gid))
    }

  override fun getApi(): String {
        return "amosFragrance/deleteGroup.do"
    }
    companion object{
        const val HASH_CODE = 1746346122
    }
}
