/*
 * Creates or edits a timer for a BLE device. init reads the device type and an optional existing
 * timer, sets the seek bars and time wheels from the type's limits, then fills them from the
 * timer. The title-bar confirm button calls submit, which checks the input, copies the values back
 * into the timer and sends it with TimerVo.set while a loading indicator shows. The reply arrives
 * later as a BleEvent on EventBus, so the register call in init is paired with unregister in
 * onDestroyView. Open and close times are stored as minutes since midnight.
 */
package com.galdavel.fragrance.ui.fragment.device.ble

import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import com.vallato.framework.utils.AppUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.bean.device.TimerVo
import com.galdavel.fragrance.bean.device.TypeVo
import com.galdavel.fragrance.databinding.FragmentAddTimerBinding
import com.galdavel.fragrance.event.device.BleEvent
import com.galdavel.fragrance.ui.activity.device.BleActivity
import com.dalnevik.ble.BleConstant
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.commons.view.wheelview.adapter.ArrayWheelAdapter
import com.dalnevik.commons.view.wheelview.adapter.NumericWheelAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BleAddTimerFragment : BaseRequestFragment<FragmentAddTimerBinding>(), View.OnClickListener {
    private var deviceVo: DeviceVo? = null
    private var typeVo: TypeVo? = null
    private var timerVo: TimerVo? = null
    override fun init() {
        EventBus.getDefault().register(this)
        mBind!!.titleBar.setOtherDraw(R.mipmap.ic_title_confirm, this)
        // The nickname field is hidden when the host is BleActivity, and submit skips the
        // empty-name check in that same case.
        mBind!!.timerNickname.visibility = if (requireContext() is BleActivity) View.GONE else View.VISIBLE
        deviceVo = requireActivity().intent.getSerializableExtra("DEVICE") as DeviceVo?
        if (deviceVo != null && deviceVo!!.type != null) {
            typeVo = deviceVo!!.type
        }
        if (arguments != null) {
            timerVo = requireArguments().getSerializable("TIMER") as TimerVo?
        }
        // A default TypeVo still gives the seek bars and the fallback timer their limits when the
        // intent carries no device type.
        if (typeVo == null) typeVo = TypeVo()
        mBind!!.seekRun.setConfig(typeVo!!.maxRun, typeVo!!.minRun, typeVo!!.runStep)
        mBind!!.seekSuspend.setConfig(typeVo!!.maxSuspend, typeVo!!.minSuspend, typeVo!!.suspendStep)
        mBind!!.wheelWork.setAdapter(ArrayWheelAdapter(AppUtils.getArray(requireContext(), R.array.timer_week)!!.toMutableList()))
        mBind!!.openHour.setAdapter(NumericWheelAdapter(0, 23))
        mBind!!.openMinute.setAdapter(NumericWheelAdapter(0, 59))
        mBind!!.closeHour.setAdapter(NumericWheelAdapter(0, 23))
        mBind!!.closeMinute.setAdapter(NumericWheelAdapter(0, 59))
        mBind!!.root.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        // A new timer starts at the type's minimum run and suspend values, so both seek bars open
        // at their lowest setting.
        if (timerVo == null) timerVo = TimerVo(typeVo!!.minRun, typeVo!!.minSuspend)
        initData()
    }

    private fun initData() {
        mBind!!.timerNickname.setText(timerVo?.name)
        mBind!!.seekRun.progress = timerVo!!.run
        mBind!!.seekSuspend.progress = timerVo!!.suspend
        mBind!!.wheelWork.currentItem = timerVo!!.mode
        // Minutes since midnight are split into wheel positions, e.g. 570 gives hour 9 and minute
        // 30.
        mBind!!.openHour.currentItem = timerVo!!.start / 60
        mBind!!.openMinute.currentItem = timerVo!!.start % 60
        mBind!!.closeHour.currentItem = timerVo!!.stop / 60
        mBind!!.closeMinute.currentItem = timerVo!!.stop % 60
    }

    override fun onStop() {
        super.onStop()
        // Hides the bubbles that the global layout listener forced to always show.
        mBind!!.seekRun.hideBubble()
        mBind!!.seekSuspend.hideBubble()
    }

    override fun onClick(view: View?) {
        submit()
    }

    private fun submit() {
        val nickname = mBind!!.timerNickname.text.toString()
        if (requireContext() !is BleActivity && TextUtils.isEmpty(nickname)) {
            showShortToast(R.string.timer_name_tips)
            return
        }
        // Wheel positions map directly to values because both adapters start at 0, e.g. 08:15
        // gives 8 * 60 + 15 = 495.
        val openTime = mBind!!.openHour.currentItem * 60 + mBind!!.openMinute.currentItem
        val closeTime = mBind!!.closeHour.currentItem * 60 + mBind!!.closeMinute.currentItem
        // Close must be strictly later on the same day, so equal times and overnight ranges such
        // as 22:00 to 06:00 are rejected.
        if (openTime >= closeTime) {
            showShortToast(R.string.timer_select_tips)
            return
        }
        timerVo?.name = nickname
        if (timerVo != null) {
            timerVo!!.run = mBind!!.seekRun.progress
        }
        if (timerVo != null) {
            timerVo!!.suspend = mBind!!.seekSuspend.progress
        }
        if (timerVo != null) {
            timerVo!!.mode = mBind!!.wheelWork.currentItem
        }
        timerVo?.start = openTime
        timerVo?.stop = closeTime
        // New timers get a random id in the range 100000..699999
        if (timerVo!!.timerId <= 0) timerVo?.timerId = ((Math.random() * 6 + 1) * 100000).toLong()
        showLoading()
        // The loading indicator stays up until onBleEvent gets a matching reply.
        TimerVo.set(requireContext(), timerVo!!)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onBleEvent(event: BleEvent) {
        // Only reads with byte 0x94 at index 3 are handled. A 0x01 at index 4 closes the screen
        // with a success toast, and any other value keeps it open with a failure tip.
        if (!TextUtils.equals(event.action, BleConstant.ACTION_GATT_READ)) return
        val bytes: ByteArray = event.bytes!!
        if (bytes[3] == 0x94.toByte()) {
            if (bytes[4] == 0x01.toByte()) {
                dismissLoading()
                showShortToast(R.string.done)
                popBackStack()
            } else {
                dismissLoading()
                CommonsUtils.showTips(requireContext(), R.string.operation_failed)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_add_timer
    private val onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing the listener first makes this body run only once, on the first layout pass.
            mBind!!.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // The 300 ms delay lets the seek bars finish laying out before their bubbles are
            // forced visible.
            mBind!!.root.postDelayed({
                mBind!!.seekRun.isAlwaysShowBubble = true
                mBind!!.seekSuspend.isAlwaysShowBubble = true
            }, 300)
        }
    }

    override fun onDestroyView() {
        // This unregister matches the register in init, so no event handler runs after the
        // binding's views are gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
