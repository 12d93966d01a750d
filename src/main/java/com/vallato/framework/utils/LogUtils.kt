/*
 * Debug logging through android.util.Log with the given tag.
 */
package com.vallato.framework.utils

import android.util.Log

object LogUtils {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
