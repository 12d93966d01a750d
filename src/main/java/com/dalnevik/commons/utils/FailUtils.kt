package com.dalnevik.commons.utils

import android.content.Context
import com.dalnevik.commons.R

/**
 * 网络错误提示
 */
object FailUtils {
    /**
     * Negative codes are failures of the request itself (no network, timeout, unreadable reply):
     * they get the local network message. Any other code is the server's answer, shown as it came.
     */
    fun getNetworkFail(context: Context?, code: Int, msg: String): String {
        return if (code < 0) context!!.getString(R.string.network_fail) else msg
    }
}
