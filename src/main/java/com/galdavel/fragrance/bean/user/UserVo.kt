package com.galdavel.fragrance.bean.user

import java.io.Serializable

class UserVo : Serializable {
    var appid: Long = 0
    /**
     * These fields start as null and may stay null.
     */
    var gender: String? = null
    var imserver: String? = null
    var mail: String? = null
    var mobile: String? = null
    var region: String? = null
    var server: String? = null
    var sessionId: String? = null
    var timezone: String? = null
    var timezone2: String? = null
    var token: String? = null
    var uid: Long = 0
    var username: String = ""
    var nickname: String = ""
    var avatar: String = ""

    // Part after the first "_" of the username, or the whole username if there is none
    fun getName(): String {
        // "a_b_c" gives "b"; "a_" gives "a_", since the trailing empty part is dropped.
        val ss = username.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (ss.size > 1) ss[1] else username
    }
}
