package com.vallato.framework.weight.dialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import com.vallato.framework.utils.DensityUtils

open class BaseDialog(context: Context, theme: Int) : Dialog(context, theme) {

    /**
     * Sizes the window after setContentView: the screen width divided by scale (1.2 gives 5/6 of
     * it) and the given height in pixels (or a LayoutParams constant).
     */
    fun initDialogSize(scale: Double, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT) {
        window!!.setLayout((DensityUtils.getWidth(context) / scale).toInt(), height)
    }
}
