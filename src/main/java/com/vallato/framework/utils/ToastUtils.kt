/*
 * Shows a toast at once, for a short or a long time, with the text given either as a string or as
 * a string resource id.
 */
package com.vallato.framework.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {
    fun showShortToast(context: Context?, msg: String?) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * An Int is taken as a resource id, not as text to show.
     */
    fun showShortToast(context: Context?, msg: Int) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    fun showLongToast(context: Context?, msg: String?) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

    fun showLongToast(context: Context?, msg: Int) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }
}
