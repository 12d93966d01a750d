/*
 * Mutable holder for one account's identifiers and name, with zero or empty defaults.
 */
package com.galdavel.fragrance.bean.user

class AccountVo {
    var account: String = ""
    var appid: Int = 0
    var platform: Int = 0
    var uid: Int = 0
    var username: String = ""
}
