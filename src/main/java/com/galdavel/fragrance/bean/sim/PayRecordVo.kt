/*
 * Mutable holder for one payment order record; every field defaults to zero or an empty string, so
 * none is null.
 */
package com.galdavel.fragrance.bean.sim

class PayRecordVo {
    var activeDate: Long = 0
    var amount: Double = 0.0
    var appid: Int = 0
    var duration: Int = 0
    var expiryDate: Long = 0
    var handleTime: Long = 0
    var orderFinishTime: Long = 0
    var orderId: String = ""
    var posttime: Long = 0
    var status: Int = 0
    var uid: Int = 0
    /**
     * One String, not a list.
     */
    var iccids: String = ""
    var zoneName: String = ""
}
