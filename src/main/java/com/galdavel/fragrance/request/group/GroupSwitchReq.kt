/*
 * Switches a group on or off with one request started at construction. The open flag is not sent
 * as a parameter; it only picks which endpoint getApi returns, and gid is the sole parameter
 * either way.
 */
package com.galdavel.fragrance.request.group

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.request.BeanRequest

/**
 * 分组控制开关
 * @property gid Long
 * @property open Boolean
 * @constructor
 */
class GroupSwitchReq(loadObserver: LoadObserver,
                     parseObserver: ParseObserver<in BaseVo<Boolean>>,
                     failSessionObserver: FailSessionObserver,
                     var gid: Long,
                     var open: Boolean):
    BeanRequest<BaseVo<Boolean>>(loadObserver, parseObserver, failSessionObserver) {
    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // Only gid is added; open never appears among the parameters.
        params.add(NameValueParams("gid", gid))
    }

    override fun getApi(): String {
        // Reads open each time it is called: open = true targets groupOpenFragrance.do and open =
        // false targets groupCloseFragrance.do, both with the same gid.
        return if(open){
            "amosFragrance/groupOpenFragrance.do"
        }else{
            "amosFragrance/groupCloseFragrance.do"
        }
    }

    companion object{
        const val HASH_CODE: Int = -144072405
    }
}
