/*
 * Shows the timer list of a BLE device reached through the hosting BleActivity and keeps it in
 * step with the device. Each load writes the byte 8 through BleLeService. The reply comes back
 * separately as an EventBus BleEvent, which rebuilds the list or starts a reload. Registration
 * with EventBus in init is undone in onDestroyView.
 */
package com.galdavel.fragrance.ui.fragment.device.ble

import android.text.TextUtils
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galdavel.fragrance.R
import com.galdavel.fragrance.adapter.ble.BleTimerAdapter
import com.galdavel.fragrance.bean.device.TimerVo
import com.galdavel.fragrance.event.device.BleEvent
import com.galdavel.fragrance.ui.activity.device.BleActivity
import com.dalnevik.ble.BleConstant
import com.dalnevik.ble.BleLeService
import com.dalnevik.ble.BleUtils
import com.dalnevik.commons.databinding.FragmentRecyclerTitleBinding
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 作用：定时
 */
class BleTimerFragment : BaseRequestFragment<FragmentRecyclerTitleBinding>(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    private var adapter: BleTimerAdapter? = null
    /**
     * Taken from the hosting BleActivity by casting the context, so this fragment only works
     * inside BleActivity.
     */
    private var mService: BleLeService? = null

    override fun getLayoutId() = R.layout.fragment_recycler_title

    override fun init() {
        EventBus.getDefault().register(this)
        mBind!!.titleBar.setTitle(R.string.timer)
        mBind!!.titleBar.setOther(R.string.add, this)
        adapter = BleTimerAdapter(mBind!!.recyclerView, fragmentValueObserver)
        if (mService == null) mService = (context as BleActivity).getService()
        CommonsUtils.setSwipeRefresh(mBind!!.swipeRefresh)
        mBind!!.swipeRefresh.setOnRefreshListener(this)
        // Initial load: nothing is returned here, and the list is filled when the -120 reply
        // reaches onBleEvent.
        mService?.writeDelayByte(BleUtils.getBytes(8.toByte()))
    }

    override fun onClick(p0: View?) {
        // At most four timers; at four or more a tip is shown instead of the add dialog.
        if (adapter!!.data.size >= 4) {
            CommonsUtils.showTips(requireContext(), R.string.timer_size_tips)
            return
        }
        //弹出添加窗口
        fragmentValueObserver.onFragmentValue(99, null)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onBleEvent(event: BleEvent) {
        // Looks the service up again when it is still null, so the reload below has something to
        // write to.
        if (mService == null) mService = (requireContext() as BleActivity).getService()
        if (!TextUtils.equals(event.action, BleConstant.ACTION_GATT_READ)) return
        val bytes = event.bytes!!
        // The fourth byte picks the handling: -120 carries the timer list and also stops the
        // spinner. -108 and -123 only cause a reload, and only when the fifth byte is 1. Any other
        // value is ignored.
        when (bytes[3]) {
            (-120).toByte() -> {
                adapter?.setNewInstance(TimerVo.getTimers(bytes))
                mBind!!.swipeRefresh.isRefreshing = false
            }
            (-108).toByte(),
            (-123).toByte() -> {
                if (bytes[4] != 0x01.toByte()) return
                mBind!!.swipeRefresh.isRefreshing = true
                onRefresh()
            }
        }
    }

    override fun onRefresh() {
        mService?.writeDelayByte(BleUtils.getBytes(8.toByte()))
        // Stops the spinner after 5000 ms even if no -120 reply arrives; a reply stops it earlier.
        mBind!!.root.postDelayed({ mBind!!.swipeRefresh.isRefreshing = false }, 5000)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

}
