package com.galdavel.fragrance.bean.db

/**
 * A device kept only on the phone (table "DEVICE"): its DeviceVo as JSON, one row per uid and mac.
 */
class Device(
    var id: Long? = null,
    var mac: String? = null,
    var uid: Long = 0,
    var json: String? = null,
    var posttime: Long = 0
)
