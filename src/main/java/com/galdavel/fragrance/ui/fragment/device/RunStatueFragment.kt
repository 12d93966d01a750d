/*
 * Shows one device's run state and lets the user switch it on or off. When the host is BleActivity
 * it sends a BLE command, and otherwise it sends a SwitchReq server request. init reads the
 * DeviceVo from the activity intent and registers on EventBus. A BLE toggle gets its new status
 * later, from the read reply handled in onBleEvent. A server toggle flips status in onParseSuccess
 * once the server confirms it. Either path sets update, so onDestroyView broadcasts the changed
 * device as a DeviceEvent before it unregisters.
 */
package com.galdavel.fragrance.ui.fragment.device

import android.text.TextUtils
import android.view.View

import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.TimeUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.databinding.FragmentRunStatueBinding
import com.galdavel.fragrance.event.device.BleEvent
import com.galdavel.fragrance.event.device.DeviceEvent
import com.galdavel.fragrance.ui.activity.device.BleActivity
import com.dalnevik.ble.BleConstant
import com.dalnevik.ble.BleUtils
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//设备运行状态页
class RunStatueFragment : BaseRequestFragment<FragmentRunStatueBinding>(), View.OnClickListener {

    /**
     * Filled from the hosting activity's "DEVICE" extra; status true means the device is running.
     */
    private var device: DeviceVo? = null

    /**
     * Set once a toggle is sent or confirmed, and decides whether leaving the view posts the
     * device to other subscribers.
     */
    private var update: Boolean = false

    override fun init() {
        // Registering before the BLE command can be sent makes sure onBleEvent receives the reply;
        // onDestroyView undoes this.
        EventBus.getDefault().register(this)
        device = requireActivity().intent.getSerializableExtra("DEVICE") as DeviceVo
        mBind!!.click = this
        mBind!!.device = device
        initData()
    }

    private fun initData() {
        // The switch icon shows the opposite action: a running device shows the close icon.
        mBind!!.tvTimer.text = TimeUtils.getTime(device!!.startUpTime)
        mBind!!.ivSwitch.setCompoundDrawables(
            null,
            AppUtils.getDrawable(if (device!!.status) R.mipmap.ic_device_close else R.mipmap.ic_device_open),
            null,
            null
        )
    }

    override fun onClick(v: View?) {
        if (requireContext() is BleActivity) {
            showLoading()
            // Command 18 toggles the device: 1 switches on, 0 switches off
            BleUtils.operation(
                (requireContext() as BleActivity).getService()!!,
                18.toByte(),
                if (device!!.status) 0x00.toByte() else 0x01.toByte()
            )
            // The start time is stamped at once, and only when switching on; the status itself
            // waits for the BLE reply in onBleEvent.
            if (!device!!.status) {
                device?.startUpTime = System.currentTimeMillis()
            }
            update = true
        } else {
            // The request starts itself on construction and reports back through this fragment as
            // loader, parser and session-failure observer.
            SwitchReq(this, this, this, device!!.nid, device!!.status)
        }
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        // t is the server's verdict; true means the switch took effect.
        val status = t as Boolean
        if (status) {
            device!!.status = !device!!.status
            // Only a device that has just started running gets a new start time and a timer reset.
            if (device!!.status) {
                device!!.startUpTime = System.currentTimeMillis()
                mBind!!.tvTimer.text = TimeUtils.getTime(device!!.startUpTime)
            }
            initData()
            update = true
        } else {
            CommonsUtils.showTips(requireContext(), R.string.operation_failed)
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onBleEvent(event: BleEvent) {
        if (TextUtils.equals(event.action, BleConstant.ACTION_GATT_READ)) {
            val bytes = event.bytes!!
            // Reply 33 carries the switch state in byte 4
            if (bytes[3] == 33.toByte()) {
                dismissLoading()
                // Printing the byte as two hex digits and parsing that back reads it as unsigned,
                // so 0xFF becomes 255 rather than -1; any nonzero value means running.
                device!!.status = String.format("%02X", event.bytes!![4]).toInt(16) > 0
                initData()
            }
        }
    }

    override fun onDestroyView() {
        if (update) {
            // This post happens only after a toggle, so listeners get the device with its updated
            // status and start time.
            EventBus.getDefault().post(DeviceEvent(1, device!!))
        }
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_run_statue
    }
}
