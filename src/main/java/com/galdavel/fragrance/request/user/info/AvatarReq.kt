/*
 * Uploads a File to user/avatar.do and expects a String result in BaseVo. The file is placed in
 * the parameter list like any other value, and BeanRequest handles the sending once init starts
 * the request.
 */
package com.galdavel.fragrance.request.user.info

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.request.BeanRequest
import java.io.File

class AvatarReq(loadObserver: LoadObserver?,
                parseObserver: ParseObserver<in BaseVo<String>>?,
                failSessionObserver: FailSessionObserver?, var file: File) : BeanRequest<BaseVo<String>>(loadObserver, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    override fun getApi() = "user/avatar.do"

    override fun addParams(params: MutableList<NameValueParams>) {
        // The File object itself, not a path string, is passed as the value under the name "file".
        params.add(NameValueParams("file",file))
    }

    companion object {
        const val HASH_CODE = 1575318629
    }
}
