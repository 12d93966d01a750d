package com.vallato.framework.network.bean

/**
 * The server's envelope: {"status":200,"message":"…","data":…,"next":bool}. status "200" is success.
 */
class BaseVo<T> {
    var status: String? = null
    var message: String? = null
    var data: T? = null
    var next = false
}
