/*
 * Carries a push warning with thresholds and alarm texts. Its strings default to empty rather than
 * null, unlike MessageVo.
 */
package com.galdavel.fragrance.bean.jpush

class WarningVo {
    var nid: Long = 0
    var acId: Long = 0
    var upThreshold = 0.0
    var downThreshold = 0.0
    var standard = 0
    var appid: Long = 0
    var alarmName: String = ""
    var alarmReason: String = ""
    var alarmResolve: String = ""
    var remark: String = ""
    var cType: String = ""
    var alarmSolve: String = ""
}
