/*
 * Plain holder for one alarm record; every field starts at zero or empty.
 */
package com.galdavel.fragrance.bean.device

class AlarmVo {
    var wid: Long = 0
    var nid: Long = 0
    var acId: Int = 0
    var alarmName: String = ""
    var status: Int = 0
    var posttime: Long = 0
    var nickname: String = ""
}
