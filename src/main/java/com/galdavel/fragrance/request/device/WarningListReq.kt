/*
 * Loads a list of alarms with a GET request through the BeanListRequest base and parses them as
 * AlarmVo entries.
 */
package com.galdavel.fragrance.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.HttpRequestType
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.bean.device.AlarmVo
import com.galdavel.fragrance.request.BeanListRequest

class WarningListReq : BeanListRequest<BaseVo<List<AlarmVo>>> {

    /**
     * The no-argument constructor sets nothing and does not start a request.
     */
    constructor() : super()

    /**
     * mSize and the parse observer are set before startRequest, so both are in place when the
     * request starts.
     */
    constructor(parseObserver: ParseObserver<in BaseVo<List<AlarmVo>>>, size: Int) : super() {
        mSize = size
        parseObserver(parseObserver)
        startRequest()
    }

    override fun getRequestType(): HttpRequestType {
        return HttpRequestType.GET_
    }

    /**
     * Adds no page parameters, so this override sends none.
     */
    override fun addPageParams(params: MutableList<NameValueParams>) {
    }

    override fun getApi(): String {
        return "amosFragrance/warningList.do"
    }

    companion object {
        const val HASH_CODE = -1432973308
    }
}
