/*
 * Holds one record linking a device to two users, with three timestamps; fields default to null or
 * zero.
 */
package com.galdavel.fragrance.bean.device

import com.galdavel.fragrance.bean.user.UserVo

class RecordVo {
    var nid: Long = 0
    var authorizationTime: Long = 0
    var removeAuthorizationTime: Long = 0
    var effectiveTime: Long = 0
    var user: UserVo? = null
    var oUser: UserVo? = null
    var amos: DeviceVo? = null

}
