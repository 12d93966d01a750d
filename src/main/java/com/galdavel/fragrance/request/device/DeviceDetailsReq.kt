/*
 * Fetches a DeviceVo from amosFragrance/amosFragrance.do. The device is identified by either a
 * numeric nid or a serial string sn, depending on which constructor is used. The two identifying
 * constructors set their field and then start the request. The plain constructor starts nothing.
 */
package com.galdavel.fragrance.request.device

import android.text.TextUtils
import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.LoadObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.request.BeanRequest

/**
 * 功能：获取设备详情
 */
class DeviceDetailsReq : BeanRequest<BaseVo<DeviceVo?>?> {
    /**
     * An empty string means no serial was given, and addParams skips sn while it stays empty.
     */
    private var sn = ""
    /**
     * Zero means no nid was given; only values above zero are sent.
     */
    private var nid: Long = 0

    /**
     * Does not call startRequest. If such an instance is started elsewhere, nid and sn keep their
     * defaults, so only checkPermissions is sent.
     */
    constructor(
        loadObserver: LoadObserver?,
        parseObserver: ParseObserver<in BaseVo<DeviceVo?>?>?,
        failSessionObserver: FailSessionObserver?
    ) : super(loadObserver, parseObserver, failSessionObserver)

    constructor(
        loadObserver: LoadObserver?,
        parseObserver: ParseObserver<in BaseVo<DeviceVo?>?>?,
        failSessionObserver: FailSessionObserver?,
        nid: Long
    ) : super(loadObserver, parseObserver, failSessionObserver) {
        // Assigned before startRequest, so addParams reads the caller's nid rather than the
        // default 0.
        this.nid = nid
        startRequest()
    }

    constructor(
        loadObserver: LoadObserver?,
        parseObserver: ParseObserver<in BaseVo<DeviceVo?>?>?,
        failSessionObserver: FailSessionObserver?,
        sn: String
    ) : super(loadObserver, parseObserver, failSessionObserver) {
        // Set before startRequest for the same reason; nid stays 0, so only sn identifies the
        // device.
        this.sn = sn
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // nid is sent as a string. For example, nid=42 sends "42", while 0 or a negative value
        // sends no nid at all.
        if (nid > 0L) params.add(NameValueParams("nid", nid.toString() + ""))
        if (!TextUtils.isEmpty(sn)) params.add(NameValueParams("sn", sn))
        // Sent on every call with the fixed value 0, whichever constructor was used.
        params.add(NameValueParams("checkPermissions", 0))
    }

    override fun getApi(): String {
        return "amosFragrance/amosFragrance.do"
    }

    companion object {
        const val HASH_CODE = 1062263314
    }
}
