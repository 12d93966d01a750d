/*
 * Mutable description of one SIM; Serializable lets Java serialization write it, and every
 * property type is itself serializable.
 */
package com.galdavel.fragrance.bean.sim

import java.io.Serializable

class SimVo : Serializable {
    var active: String = ""
    var activateTime: String = ""
    var deviceName: String = ""
    var expiryDate: String = ""
    var flow: Double = 0.0
    var iccid: String = ""
    var nid: Long = 0
    var phone: String = ""
    var posttime: Long = 0
    /**
     * An Int, unlike the String status and active fields.
     */
    var renewalStatus: Int = 0
    var setMeal: String = ""
    var status: String = ""
    var userNickname: String = ""
}
