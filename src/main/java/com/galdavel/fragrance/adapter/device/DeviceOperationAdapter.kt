/*
 * Shows a device's header card and a vertical list of its operation items, and updates both as new
 * device data arrives. The constructor builds the items with OperationVo.getDeviceOperations and
 * drops the item at index 3 when hosted by a BleActivity. It then attaches itself, inflates the
 * header and keeps the header's binding in headerBind. Because the header takes adapter position
 * 0, item refreshes notify data index + 1. refreshStatus, update, bootTime and deviceAvatar write
 * straight into headerBind, so they rely on the header that construction adds.
 */
package com.galdavel.fragrance.adapter.device

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.pull.manager.PullLinearLayoutManager
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.TimeUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.bean.basic.OperationVo
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.databinding.ItemDeviceOperationBinding
import com.galdavel.fragrance.databinding.LayoutDeviceHeaderBinding
import com.galdavel.fragrance.ui.activity.device.BleActivity
import com.galdavel.fragrance.utils.LayoutUtils
import com.galdavel.fragrance.utils.Utils
import com.dalnevik.commons.utils.CommonsUtils

/**
 * 设备操作项
 */

class DeviceOperationAdapter(recyclerView: RecyclerView, deviceVo: DeviceVo?, private val onClickListener: View.OnClickListener) :
        BaseHolderAdapter<OperationVo, DeviceOperationAdapter.Holder>(), View.OnClickListener {

    /**
     * Kept so that later refresh calls can rewrite the header's views in place.
     */
    private var headerBind: LayoutDeviceHeaderBinding? = null

    init {

        recyclerView.layoutManager = PullLinearLayoutManager(recyclerView.context)
        setData(OperationVo.getDeviceOperations(recyclerView.context, deviceVo))
        // BLE hosts get one item fewer, so each data index from 3 on points to a later item than
        // in other hosts.
        if (recyclerView.context is BleActivity) {
            data.removeAt(3)
        }
        recyclerView.adapter = this
        addHeader(deviceVo)
    }

    override fun initHolder(holder: Holder, item: OperationVo, positon: Int) {
        holder.setContent(item)
    }

    private fun addHeader(deviceVo: DeviceVo?) {
        // 添加Header
        headerBind =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_device_header, null, false)
        val header = headerBind!!.root
        addHeaderView(header)
        // With a null device the header is still added, but it keeps its layout defaults and gets
        // no click handlers.
        if (deviceVo != null) {
            // Clicks on the device image go to the caller's listener, while clicks on the signal
            // text go to this adapter's onClick.
            headerBind!!.deviceBack.setOnClickListener(onClickListener)
            headerBind!!.bootTime.text = AppUtils.getString(context, R.string.last_fire_on) + "：" + TimeUtils.getTime(deviceVo.startUpTime)
            // BLE hosts get a fixed image and icon and skip the online status and signal strength
            // text.
            if (context is BleActivity) {
                Utils.loadImage(headerBind!!.deviceBack, R.mipmap.ic_ble_back)
                headerBind!!.tvStatus.setCompoundDrawables(null, null,
                        AppUtils.getDrawable(R.mipmap.ic_ble_high), null)
            } else {
                Utils.loadImage(headerBind!!.deviceBack, Utils.getDeviceAvatar(deviceVo))
                headerBind!!.tvStatus.setCompoundDrawables(null, null,
                        LayoutUtils.getSignal(deviceVo), null)
                headerBind!!.tvStatus.setText(if (deviceVo.status) R.string.online else R.string.offline)
                headerBind!!.tvCsp.text = "(" + deviceVo.signalStrength + ")"
                headerBind!!.tvCsp.setCompoundDrawables(null, null,
                        AppUtils.getDrawable(R.drawable.ic_signal_tips), null)
                headerBind!!.tvCsp.setOnClickListener(this)
            }

            // For example, run 10 and suspend 20 end the line with "：10/20".
            headerBind!!.concentration.text = AppUtils.getString(context, R.string.concentration) + "：" + deviceVo.run + "/" + deviceVo.suspend
        }
    }

    fun setData(position: Int, value: String) {
        data[position].data = value
        // position is a data index, and +1 skips the header, so setData(0, x) refreshes adapter
        // row 1.
        notifyItemChanged(position + 1)
    }

    fun setDevice(deviceVo: DeviceVo?) {
        // Rebuilds all items the same way as the constructor, including the BLE removal, but
        // leaves the header unchanged.
        setData(OperationVo.getDeviceOperations(recyclerView.context, deviceVo))
        if (recyclerView.context is BleActivity) {
            data.removeAt(3)
        }
        notifyDataSetChanged()
    }

    /**
     * 更新状态
     */

    fun refreshStatus(deviceVo: DeviceVo?) {
        // deviceVo must not be null. Its status flag picks the start or stop label.
        data[1].data = AppUtils.getString(context, if (deviceVo!!.status) R.string.start else R.string.stop)
        data[2].data = AppUtils.getString(context, if (!deviceVo.status) R.string.stop else R.string.start)
        // Adapter rows 2 and 3 are data items 1 and 2 once the header offset is counted.
        notifyItemRangeChanged(2, 2)
        headerBind!!.bootTime.text = AppUtils.getString(context, R.string.last_fire_on) + "：" + TimeUtils.getTime(deviceVo.startUpTime)
        headerBind!!.tvStatus.setCompoundDrawables(null, null,
                LayoutUtils.getSignal(deviceVo), null)
        headerBind!!.tvStatus.setText(if (deviceVo.status) R.string.online else R.string.offline)
        headerBind!!.tvCsp.text = "(" + deviceVo.signalStrength + ")"
    }

    /**
     * 更新
     */

    fun update(deviceVo: DeviceVo?) {
        data[1].data = AppUtils.getString(context, if (deviceVo!!.status) R.string.start else R.string.stop)
        data[2].data = AppUtils.getString(context, if (!deviceVo.status) R.string.stop else R.string.start)
        data[5].data = Utils.getRunTime(deviceVo.runTime)
        // Covers adapter rows 1 to 6, which are data items 0 to 5, including the run time item at
        // index 5.
        notifyItemRangeChanged(1, 6)
        headerBind!!.concentration.text = AppUtils.getString(context, R.string.concentration) + "：" + deviceVo.run + "/" + deviceVo.suspend
        headerBind!!.tvStatus.setCompoundDrawables(null, null,
                LayoutUtils.getSignal(deviceVo), null)
        headerBind!!.tvStatus.setText(if (deviceVo.status) R.string.online else R.string.offline)
        headerBind!!.tvCsp.text = "(" + deviceVo.signalStrength + ")"
    }

    fun bootTime(deviceVo: DeviceVo?) {
        headerBind!!.bootTime.text = AppUtils.getString(context, R.string.last_fire_on) + "：" + TimeUtils.getTime(deviceVo!!.startUpTime)
    }

    fun deviceAvatar(url: String) {
        Utils.loadImage(headerBind!!.deviceBack, url)
    }

    /**
     * Only the signal strength text registers this adapter as its listener, so any click that
     * reaches here opens the signal tips.
     */
    override fun onClick(v: View?) {// 信号强度信息
        CommonsUtils.showTips(context, R.string.signal_strength, R.string.signal_strength_tips)
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_device_operation
    }

    class Holder(view: View) : BaseBindHolder<ItemDeviceOperationBinding>(view) {

        fun setContent(operation: OperationVo) {
            // The row layout reads the OperationVo through its operation binding variable.
            itemBind!!.operation = operation
        }
    }
}
