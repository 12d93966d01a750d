/*
 * Holds the fields of a payment request, all Strings except timestamp.
 */
package com.galdavel.fragrance.bean.sim

import com.google.gson.annotations.SerializedName

class PayVo {
    var timestamp: Int = 0
    /**
     * Gson reads and writes this under the JSON key "package".
     */
    @SerializedName("package")
    var packageX: String = ""
    var appid : String = ""
    var sign : String = ""
    var partnerid : String = ""
    var prepayid : String = ""
    var noncestr : String = ""
}
