/*
 * Lists the timers of a group or a device, choosing GroupTimerListReq or TimerListReq by host
 * activity. TimerAdapter does the loading, through the swipe refresh and recycler views. The add
 * action is capped at four timers and is handed to the host through fragmentValueObserver with
 * code 99. In group mode it passes the current list along. The fragment is registered with
 * EventBus from init until onDestroyView, so the TimerRefreshEvent posted after a save reloads the
 * list.
 */
package com.galdavel.fragrance.ui.fragment.device.timer

import android.os.Bundle
import android.view.View
import com.vallato.framework.network.request.BaseRequest
import com.galdavel.fragrance.R
import com.galdavel.fragrance.adapter.device.TimerAdapter
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.bean.group.GroupVo
import com.galdavel.fragrance.event.device.TimerRefreshEvent
import com.galdavel.fragrance.request.device.timer.TimerListReq
import com.galdavel.fragrance.request.group.timer.GroupTimerListReq
import com.galdavel.fragrance.ui.activity.device.BleActivity
import com.galdavel.fragrance.ui.activity.group.GroupActivity
import com.dalnevik.commons.databinding.FragmentRecyclerTitleBinding
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description: 定时界面
 */
class TimerListFragment : BaseRequestFragment<FragmentRecyclerTitleBinding>(),
    View.OnClickListener {
    
    private var deviceVo: DeviceVo? = null
    private var group: GroupVo? = null
    private var adapter: TimerAdapter? = null
    /**
     * Read from the intent only in device mode and defaulting to true; in group mode it stays
     * true. It is passed to TimerAdapter.
     */
    private var agreementsSS = true
    
    override fun getLayoutId(): Int = R.layout.fragment_recycler_title
    
    override fun init() {
        EventBus.getDefault().register(this)
        mBind!!.titleBar.setTitle(R.string.timer)
        mBind!!.titleBar.setOther(R.string.add, this)
        
        val request: BaseRequest<*> = if (requireContext() is GroupActivity) {
            group = requireActivity().intent.getSerializableExtra("GROUP") as GroupVo?
            GroupTimerListReq(group!!.gid)
        } else {
            deviceVo = requireActivity().intent.getSerializableExtra("DEVICE") as DeviceVo?
            agreementsSS = requireActivity().intent.getBooleanExtra("AGREEMENTS_SS", true)
            TimerListReq(deviceVo!!.nid)
        }
        
        adapter = TimerAdapter(
            mBind!!.swipeRefresh,
            mBind!!.recyclerView, request, agreementsSS, fragmentValueObserver
        )
    }
    
    override fun onClick(p0: View?) {
        // At most four timers are allowed. A fifth add shows a tip instead of opening the editor.
        if (adapter!!.data.size >= 4) {
            CommonsUtils.showTips(requireContext(), R.string.timer_size_tips)
            return
        }
        // Device mode passes a null bundle.
        var bundle: Bundle? = null
        if (requireContext() is GroupActivity) {
            bundle = Bundle()
            // Group mode passes position -1 plus the adapter's current list. AddTimerFragment
            // appends the new timer to that list and sends it whole.
            bundle.putInt("POSITION", -1)
            val timers = adapter!!.data
            bundle.putSerializable("TIMERS", timers as Serializable)
        }
        fragmentValueObserver.onFragmentValue(99, bundle)
    }
    
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onTimerRefreshEvent(event: TimerRefreshEvent) {
        // Sets the adapter's sync flag from whether the host is BleActivity, then reloads.
        adapter?.setSync(requireContext() is BleActivity)
        adapter?.refresh()
    }
    
    override fun onDestroyView() {
        // Unregistering here balances the register call in init.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
