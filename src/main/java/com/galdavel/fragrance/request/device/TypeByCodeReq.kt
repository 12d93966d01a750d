/*
 * Fetches the details of a device type for a type code and parses them as TypeVo in BaseVo. Like
 * SmartConfigReq, it hands null to BeanRequest as the load observer. Building the object starts
 * the request from init.
 */
package com.galdavel.fragrance.request.device

import com.vallato.framework.network.bean.BaseVo
import com.vallato.framework.network.bean.NameValueParams
import com.vallato.framework.network.observer.FailSessionObserver
import com.vallato.framework.network.observer.ParseObserver
import com.galdavel.fragrance.bean.device.TypeVo
import com.galdavel.fragrance.request.BeanRequest

class TypeByCodeReq(parseObserver: ParseObserver<in BaseVo<TypeVo>>?, failSessionObserver: FailSessionObserver?,
                    var typeCode: String) : BeanRequest<BaseVo<TypeVo>>(null, parseObserver, failSessionObserver) {

    init {
        startRequest()
    }

    override fun addParams(params: MutableList<NameValueParams>) {
        // typeCode is the only parameter and is sent unchanged, empty strings included.
        params.add(NameValueParams("typeCode", typeCode))
    }

    override fun getApi(): String {
        return "amosFragrance/getAmosFragranceTypeByCode.do"
    }

    companion object {
        const val HASH_CODE = 1500232928
    }
}
