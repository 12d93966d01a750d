/*
 * Edits or creates one timer (name, run and suspend values, weekday mode, start and stop time) for
 * either a group or a single device, depending on whether the host is GroupActivity. init reads
 * the target and the timer from the activity intent and the fragment arguments, and sets up the
 * sliders and wheels from the TypeVo limits. initData then copies the timer onto those widgets. On
 * confirm, submit checks the input, writes the widget values back into timerVo and sends a set
 * request. Group mode sends the whole timer list, while device mode sends only this timer.
 * onParseSuccess then posts TimerRefreshEvent and pops back.
 */
package com.galdavel.fragrance.ui.fragment.device.timer

import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import com.vallato.framework.utils.AppUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.bean.device.TimerVo
import com.galdavel.fragrance.bean.device.TypeVo
import com.galdavel.fragrance.bean.group.GroupVo
import com.galdavel.fragrance.databinding.FragmentAddTimerBinding
import com.galdavel.fragrance.event.device.TimerRefreshEvent
import com.galdavel.fragrance.request.device.timer.TimerSetReq
import com.galdavel.fragrance.request.group.timer.GroupTimerSetReq
import com.galdavel.fragrance.ui.activity.device.BleActivity
import com.galdavel.fragrance.ui.activity.group.GroupActivity
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.commons.view.wheelview.adapter.ArrayWheelAdapter
import com.dalnevik.commons.view.wheelview.adapter.NumericWheelAdapter
import org.greenrobot.eventbus.EventBus

/**
 * Description: 添加定时界面
 */
class AddTimerFragment : BaseRequestFragment<FragmentAddTimerBinding>(),
    View.OnClickListener {
    
    private var deviceVo: DeviceVo? = null
    private var groupVo: GroupVo? = null
    private var timerVo: TimerVo? = null
    private var typeVo: TypeVo? = null
    /**
     * Group mode only: the full timer list taken from the arguments, edited in place and sent
     * whole on submit.
     */
    private var timers: MutableList<TimerVo>? = null
    /**
     * Index of the edited timer in timers, where -1 means a new timer. After an append, submit
     * sets it to the last index, so a second submit replaces that entry instead of appending
     * again.
     */
    private var position = -1
    
    override fun getLayoutId(): Int = R.layout.fragment_add_timer
    
    override fun init() {
        mBind!!.titleBar.setOtherDraw(R.mipmap.ic_title_confirm, this)
        
        if (requireContext() is GroupActivity) {
            // Group timers use a fixed TypeVo instead of a device type, and its fields supply the
            // slider limits set below.
            groupVo = requireActivity().intent.getSerializableExtra("GROUP") as GroupVo?
            typeVo = TypeVo(5, 5)
            if (arguments != null) {
                timers = requireArguments().getSerializable("TIMERS") as MutableList<TimerVo>
                position = requireArguments().getInt("POSITION", -1)
                if (position > -1) timerVo = timers!![position]
            }
        } else {
            deviceVo = requireActivity().intent.getSerializableExtra("DEVICE") as DeviceVo?
            if (deviceVo != null) if (null != deviceVo!!.type) typeVo = deviceVo!!.type
            if (arguments != null) timerVo = requireArguments().getSerializable("TIMER") as TimerVo?
            if (null == typeVo) typeVo = TypeVo()
            // Under BleActivity the name field is hidden, and submit skips the empty-name check to
            // match.
            mBind!!.timerNickname.visibility =
                if (requireContext() is BleActivity) View.GONE else View.VISIBLE
        }
        
        // Arguments go in max, min, step order, taken from the type limits.
        mBind!!.seekRun.setConfig(typeVo!!.maxRun, typeVo!!.minRun, typeVo!!.runStep)
        mBind!!.seekSuspend.setConfig(typeVo!!.maxSuspend, typeVo!!.minSuspend, typeVo!!.suspendStep)
        
        val array = AppUtils.getArray(
            requireContext(), R.array.timer_week
        )
        // The selected wheel index is stored directly as timerVo.mode, so the order of
        // R.array.timer_week defines the mode values.
        mBind!!.wheelWork.adapter = ArrayWheelAdapter(array!!.toMutableList())
        mBind!!.openHour.adapter = NumericWheelAdapter(0, 23)
        mBind!!.openMinute.adapter = NumericWheelAdapter(0, 59)
        mBind!!.closeHour.adapter = NumericWheelAdapter(0, 23)
        mBind!!.closeMinute.adapter = NumericWheelAdapter(0, 59)
        mBind!!.root.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        
        // A new timer starts at the type's minimum run and suspend values.
        if (timerVo == null) timerVo = TimerVo(typeVo!!.minRun, typeVo!!.minSuspend)
        
        initData()
    }
    
    private val onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener by lazy {
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removes itself on the first layout pass so it runs only once, then turns on the
                // always-shown bubbles after a 300 ms delay.
                mBind!!.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mBind!!.root.postDelayed({
                    mBind!!.seekRun.isAlwaysShowBubble = true
                    mBind!!.seekSuspend.isAlwaysShowBubble = true
                }, 300)
            }
        }
    }
    
    private fun initData() {
        mBind!!.timerNickname.setText(timerVo?.name)
        mBind!!.seekRun.progress = timerVo!!.run
        mBind!!.seekSuspend.progress = timerVo!!.suspend
        mBind!!.wheelWork.currentItem = timerVo!!.mode
        // Times are held as minutes since midnight. For example, start 510 gives hour 8 and minute
        // 30.
        mBind!!.openHour.currentItem = timerVo!!.start / 60
        mBind!!.openMinute.currentItem = timerVo!!.start % 60
        mBind!!.closeHour.currentItem = timerVo!!.stop / 60
        mBind!!.closeMinute.currentItem = timerVo!!.stop % 60
    }
    
    override fun onStop() {
        super.onStop()
        // Hides the bubbles that the layout listener forced to stay visible.
        mBind!!.seekRun.hideBubble()
        mBind!!.seekSuspend.hideBubble()
    }
    
    override fun onClick(p0: View?) {
        submit()
    }
    
    private fun submit() {
        val name = mBind!!.timerNickname.text.toString()
        if (requireContext() is BleActivity) {
        
        } else if (TextUtils.isEmpty(name)) {
            showShortToast(R.string.timer_name_tips)
            return
        }
        
        // For example, 08:30 becomes 510 and 17:00 becomes 1020. Start must be strictly earlier
        // than stop, so equal times and ranges that cross midnight are rejected.
        val start: Int = mBind!!.openHour.currentItem * 60 + mBind!!.openMinute.currentItem
        val stop: Int = mBind!!.closeHour.currentItem * 60 + mBind!!.closeMinute.currentItem
        if (start >= stop) {
            showShortToast(R.string.timer_select_tips)
            return
        }
        // The name is written even under BleActivity, where the hidden field may be empty.
        timerVo?.name = name
        timerVo?.run = mBind!!.seekRun.progress
        timerVo?.suspend = mBind!!.seekSuspend.progress
        timerVo?.mode = mBind!!.wheelWork.currentItem
        timerVo?.start = start
        timerVo?.stop = stop
        
        if (requireContext() is GroupActivity) {
            timerVo!!.gid = groupVo!!.gid
            if (position > -1) timers!![position] = timerVo!! else {
                timers!!.add(timerVo!!)
                // Remembers the appended slot so a retry after a failed request overwrites it
                // instead of adding a duplicate.
                position = timers!!.lastIndex
            }
            GroupTimerSetReq(this, this, this, groupVo!!.gid, timers!!)
        } else {
            // Only a timer without a positive timerId, meaning a new one, gets the device's nid.
            if (timerVo!!.timerId <= 0) timerVo?.nid = deviceVo!!.nid
            TimerSetReq(
                this, this,
                this, timerVo!!, requireContext() is BleActivity
            )
        }
    }
    
    override fun onParseSuccess(
        type: Int, result: Any?, next: Boolean,
        callBackData: Any?
    ) {
        super.onParseSuccess(type, result, next, callBackData)
        when (type) {
            // The group request result is a Boolean. On success it posts TimerRefreshEvent so the
            // list screen reloads.
            GroupTimerSetReq.HASH_CODE -> if (result as Boolean) {
                showShortToast(R.string.done)
                EventBus.getDefault().post(TimerRefreshEvent())
                popBackStack()
            } else {
                CommonsUtils.showTips(requireContext(), R.string.operation_failed)
            }
            TimerSetReq.HASH_CODE -> {
                // The device request result is a String: empty or "false" means failure, and any
                // other value counts as success.
                val boo = result as String
                if (TextUtils.isEmpty(boo) || TextUtils.equals(boo, "false")) {
                    CommonsUtils.showTips(requireContext(), R.string.operation_failed)
                } else {
                    showShortToast(R.string.done)
                    EventBus.getDefault().post(TimerRefreshEvent())
                    popBackStack()
                }
            }
        }
    }
}
