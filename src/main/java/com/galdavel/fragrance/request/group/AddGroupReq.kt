/*
 * Starts a request that creates a group named groupName the moment it is constructed, with
 * BeanRequest handling a BaseVo<String> reply through the given observers.
 */
package com.galdavel.fragrance.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.request.BeanRequest

/**
 * 添加分组
 * @property groupName String
 * @constructor
 */
class AddGroupReq(loadObserver: LoadObserver, parseObserver: ParseObserver<in BaseVo<String>>, failSessionObserver: FailSessionObserver, var groupName: String):
  BeanRequest<BaseVo<String>>(loadObserver, parseObserver, failSessionObserver) {
    init {
        startRequest()
    }

    /**
     * Adds a single pair keyed groupName; an empty or blank name is passed through unchanged,
     * since nothing here checks it.
     */
    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("groupName", groupName))
    }

  override fun getApi(): String {
        return "amosFragrance/addGroup.do"
    }
    companion object{
        const val HASH_CODE = 1199937856
    }
}
