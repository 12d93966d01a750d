/*
 * Shows a mode picker near the top-right corner of the screen, moved down by the caller's y plus
 * 10dip. Each clickable view in the layout carries its mode as a tag. A click closes the dialog
 * and then passes that tag, parsed as an Int, to OnDeviceModeListener.
 */
package com.galdavel.fragrance.weight.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.vallato.framework.utils.DensityUtils
import com.vallato.framework.weight.dialog.BaseDialog
import com.galdavel.fragrance.R
import com.galdavel.fragrance.databinding.DialogDeviceModeBinding

/**
 * 设备工作模式选择
 *
 */
class DeviceModeDialog(context: Context, var y: Int, var deviceModeListener: OnDeviceModeListener) :
    BaseDialog(context, R.style.dialog_style), View.OnClickListener {

    private var bind: DialogDeviceModeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bind = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_device_mode,
            null, false
        )
        setContentView(bind!!.root)

        bind!!.click = this

        window!!.attributes.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The constructor's y needs the this@DeviceModeDialog qualifier because inside apply a
            // bare y means the attributes' own field. For example, y = 100 gives 100 plus the
            // pixel value of 10dip.
            y = this@DeviceModeDialog.y + DensityUtils.dip2px(context, "10dip")
            x = 30
            gravity = Gravity.RIGHT or Gravity.TOP
        }
    }

    interface OnDeviceModeListener {

        fun onDeviceMode(mode: Int)

    }

    override fun onClick(view: View?) {
        dismiss()

        // Each clickable view's tag must be a numeric string; a missing tag or text that is not a
        // number throws at this point.
        deviceModeListener.onDeviceMode(view!!.tag.toString().toInt())
    }

}
