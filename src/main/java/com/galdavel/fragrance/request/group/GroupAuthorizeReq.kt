/*
 * Grants another user access to a group for a number of hours, starting the request as soon as the
 * object is created. addParams builds the parameters from the constructor properties, renaming
 * some keys on the way, and the reply comes back as BaseVo<Boolean>.
 */
package com.galdavel.fragrance.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.request.BeanRequest

/**
 * @ClassName GroupAuthorizeReq
 * @Description 授权接口
 */
class GroupAuthorizeReq(loadObserver: LoadObserver,
                        parseObserver: ParseObserver<in BaseVo<Boolean>>,
                        failSessionObserver: FailSessionObserver,
                        var gid:Long,
                        var hour:Int,
                        var email:Boolean,
                        var areaCode:String,
                        var username:String
    ):
    BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("gid", gid))
        // The property hour is sent under the key hours.
        params.add(NameValueParams("hours", hour))
        // The email flag becomes a numeric platform code: email = true sends platform 1, and email
        // = false sends platform 0.
        val platform = if (email) {
            1
        } else{
            0
        }
        params.add(NameValueParams("platform", platform))
        params.add(NameValueParams("areaCode", areaCode))
        // username is sent under the key toUsername, while areaCode goes out under its own name
        // unchanged.
        params.add(NameValueParams("toUsername", username))
    }

    override fun getApi(): String {
        return "amosAuthorization/groupAuthorize.do"
    }
    companion object{
        const val HASH_CODE = -1663727628
    }
}
