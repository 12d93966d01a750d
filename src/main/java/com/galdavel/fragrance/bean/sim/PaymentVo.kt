/*
 * Amounts are Doubles, while the dates are Strings rather than the Long timestamps used in
 * PayRecordVo.
 */
package com.galdavel.fragrance.bean.sim

/**
 * 支付详情中的用户数据
 */
class PaymentVo {
    var amount: Double = 0.0
    var nid: Int = 0
    var threeAmount: Double = 0.0
    var twoAmount: Double = 0.0
    var nickname: String = ""
    var iccid: String = ""
    var avator: String = ""
    var activateTime: String = ""
    var expiryDate: String = ""
}
