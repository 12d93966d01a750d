/*
 * Sends a device's current state to amosFragrance/bleSync.do and expects a boolean result. It
 * passes null for all three observers, so this class registers no callbacks. init calls
 * startRequest, and it runs after device is assigned.
 */
package com.galdavel.fragrance.request.device.ble

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.request.BeanRequest

class BleSyncReq(var device: DeviceVo) : BeanRequest<BaseVo<Boolean>>(null, null, null) {

    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        params.add(NameValueParams("nid", device.nid))
        // The Boolean status goes out as a number: true becomes 1 and false becomes 0.
        params.add(NameValueParams("status", if (device.status) 1 else 0))
        params.add(NameValueParams("run", device.run))
        params.add(NameValueParams("suspend", device.suspend))
        params.add(NameValueParams("liquidLevel", device.liquidLevel))
        // The keys here differ from the field names: runTime is sent as pumpRunTime and
        // atomizeTime as deviceTotalRunTime.
        params.add(NameValueParams("pumpRunTime", device.runTime))
        params.add(NameValueParams("deviceTotalRunTime", device.atomizeTime))
    }

    override fun getApi(): String {
        return "amosFragrance/bleSync.do"
    }
}
