/*
 * Carries a push notification's fields, alarm thresholds and alarm texts. Every value starts at
 * zero or null, so readers must handle unset strings.
 */
package com.galdavel.fragrance.bean.jpush

class MessageVo {
    var appid: Long = 0
    var acId: Long = 0
    var nid: Long = 0
    var downThreshold = 0.0
    var upThreshold = 0.0
    var standard = 0
    var posttime: Long = 0
    var nickname: String? = null
    var remark: String? = null
    var message: String? = null
    var alarmName: String? = null   //报警名称
    var alarmReason: String? = null //报警原因
    var alarmResolve: String? = null    //解决方法
    var cType: String? = null
}
