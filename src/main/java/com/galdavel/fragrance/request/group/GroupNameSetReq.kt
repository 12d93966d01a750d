/*
 * Renames a group by sending its gid and the new name to setGroupName.do; construction starts the
 * request, and the three observers are handed to BeanRequest for a BaseVo<Boolean> reply.
 */
package com.galdavel.fragrance.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.request.BeanRequest

/**
 * 修改分组名
 * @property gid Long
 * @property name String
 * @constructor
 */
class GroupNameSetReq(loadObserver: LoadObserver, parseObserver: ParseObserver<in BaseVo<Boolean>>, failSessionObserver: FailSessionObserver, var gid: Long, var name: String):
    BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {
    /**
     * gid and name are constructor properties, so both are already set when the request starts
     * here.
     */
    init {
        startRequest()
    }

    /**
     * The new name is sent under the key name exactly as given, with no trimming or length check
     * here.
     */
    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("gid", gid))
        params.add(NameValueParams("name", name))
    }

    override fun getApi(): String {
        return "amosFragrance/setGroupName.do"
    }

    companion object{
        const val HASH_CODE = -585606394
    }
}
