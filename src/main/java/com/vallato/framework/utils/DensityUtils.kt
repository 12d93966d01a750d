package com.vallato.framework.utils

import android.content.Context

object DensityUtils {
    /**
     * Pixels for a dimension written like "20dip" or "10dp".
     */
    fun dip2px(context: Context, dip: String): Int {
        val value = dip.removeSuffix("dip").removeSuffix("dp").trim().toFloat()
        return (value * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /** Screen width in pixels. */
    fun getWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** Screen height in pixels. */
    fun getHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
