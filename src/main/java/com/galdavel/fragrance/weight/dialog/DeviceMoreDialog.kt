/*
 * Lists extra actions for one device in a small popup near the top-right corner. init builds the
 * action labels from the device's owner and netMode, gives them to DeviceMoreAdapter and sends
 * item clicks back to this dialog. The serial-number entry is handled here through a tips dialog
 * whose confirm copies the serial. Every other entry's label string is passed unchanged to
 * OnDeviceMoreListener, so callers must compare it with the same string resources.
 */
package com.galdavel.fragrance.weight.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.listener.OnItemClickListener
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.DensityUtils
import com.vallato.framework.utils.StringUtils
import com.vallato.framework.utils.ToastUtils
import com.vallato.framework.weight.dialog.BaseDialog
import com.vallato.framework.weight.dialog.TipsDialog
import com.galdavel.fragrance.R
import com.galdavel.fragrance.adapter.device.DeviceMoreAdapter
import com.galdavel.fragrance.app.AppApplication
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.databinding.DialogDeviceMoreBinding
import com.dalnevik.commons.utils.CommonsUtils

import java.util.ArrayList

/**
 * 设备额外操作选择界面
 *
 */
class DeviceMoreDialog(
    context: Context,
    var deviceVo: DeviceVo,
    var deviceMoreListener: OnDeviceMoreListener
) :
    BaseDialog(context, R.style.dialog_style), OnItemClickListener, TipsDialog.OnTipsListener {

    private var bind: DialogDeviceMoreBinding? = null

    private var moreAdapter: DeviceMoreAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_device_more,
            null, false
        )
        setContentView(bind!!.root)

        init()
    }

    private fun init() {
        val window = window!!
        window.attributes = window.attributes.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            y = DensityUtils.dip2px(context, "45dip")
            x = 20
            gravity = Gravity.RIGHT or Gravity.TOP

        }

        // Owner-only actions appear only when the device owner's uid matches the stored user's
        // uid; a null owner or a different user gives an empty starting list. The stored user must
        // not be null here, or the !! throws.
        val list = if (deviceVo.owner != null && deviceVo.owner!!.uid == AppApplication.get()
                .preferences.user!!.uid
        ) {
            // netMode 2 or 7 offers only transfer, 6 offers nothing extra, and any other value
            // offers renewal, renewal record and transfer. For example, an owner whose device has
            // netMode 6 sees only serial number and delete.
            when (deviceVo.netMode) {
                2, 7 -> arrayListOf(
                    AppUtils.getString(
                        context,
                        R.string.transfer_device
                    )
                )
                6 -> ArrayList<String>()
                else -> arrayListOf(
                    AppUtils.getString(
                        context,
                        R.string.service_renewal
                    ), AppUtils.getString(
                        context,
                        R.string.renewal_record
                    ), AppUtils.getString(
                        context,
                        R.string.transfer_device
                    )
                )
            }
        } else {
            ArrayList<String>()
        }

        // The serial number and delete entries are added for every user, so they are always the
        // last two items in the list.
        list.add(AppUtils.getString(context,
            R.string.device_sn))

        list.add(AppUtils.getString(context, R.string.delete_device))

        moreAdapter = DeviceMoreAdapter(bind!!.recyclerView, list)
        moreAdapter!!.setOnItemClickListener(this)
    }

    override fun onItemClick(
        adapter: BaseHolderAdapter<*, *>,
        view: View,
        position: Int
    ) {
        dismiss()
        // Items are matched by their displayed text rather than by position, because the list
        // length changes with ownership and netMode.
        val value = moreAdapter!!.data[position] as String
        if (TextUtils.equals(value, AppUtils.getString(context,
                R.string.device_sn))
        ) {
            // This dialog is passed as the tips listener, which is why it implements
            // TipsDialog.OnTipsListener; the tips dialog shows the serial number with cancel and
            // copy buttons.
            CommonsUtils.showTips(
                context,
                R.string.device_sn,
                deviceVo.sn,
                R.string.cancel,
                R.string.copy,
                0,
                this
            )
        } else {
            deviceMoreListener.onDeviceMore(value)
        }
    }

    interface OnDeviceMoreListener {

        fun onDeviceMore(value: String)

    }

    /**
     * Copies the device serial number and shows a done toast; the type argument is not read.
     */
    override fun onConfirm(type: Int) {
        //复制到剪贴板
        StringUtils.copyText(context, deviceVo.sn)
        ToastUtils.showShortToast(context,
            R.string.done)
    }

    /**
     * Cancelling the tips dialog needs no action.
     */
    override fun onCancel() {
    }
}
