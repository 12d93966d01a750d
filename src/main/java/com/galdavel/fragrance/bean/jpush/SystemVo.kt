/*
 * Carries a push system notice; all strings default to empty.
 */
package com.galdavel.fragrance.bean.jpush

class SystemVo {
    var nid: Long = 0
    var posttime: Long = 0
    var nickname: String = ""
    var message: String = ""
    var cType: String = ""
}
