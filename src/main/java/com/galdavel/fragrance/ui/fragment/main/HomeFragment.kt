/*
 * Shows the home device grid and routes its header controls: init gives the RecyclerView a
 * three-column pull grid and hands it, the swipe-refresh view and a DeviceSearchReq to
 * DeviceAdapter, which the rest of the class only drives. EventBus refresh events and filter
 * choices from DeviceFilterPopup feed into that adapter, while clicks open other screens.
 * Registration with EventBus in init is paired with unregistering in onDestroyView.
 */
package com.galdavel.fragrance.ui.fragment.main

import android.view.View
import com.vallato.framework.pull.manager.PullGridLayoutManager
import com.galdavel.fragrance.R
import com.galdavel.fragrance.adapter.main.DeviceAdapter
import com.galdavel.fragrance.databinding.FragmentHomeBinding
import com.galdavel.fragrance.event.HomeRefreshEvent
import com.galdavel.fragrance.event.device.LocalDeviceEvent
import com.galdavel.fragrance.request.device.DeviceSearchReq
import com.galdavel.fragrance.ui.activity.basic.OtherFragmentActivity
import com.galdavel.fragrance.ui.activity.device.AddDeviceActivity
import com.galdavel.fragrance.ui.activity.device.BleActivity
import com.galdavel.fragrance.ui.activity.main.ScanActivity
import com.galdavel.fragrance.ui.fragment.device.SearchDeviceFragment
import com.galdavel.fragrance.weight.popup.DeviceFilterPopup
import com.dalnevik.commons.ui.BaseRequestFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页
 */
class HomeFragment : BaseRequestFragment<FragmentHomeBinding>(), View.OnClickListener,
    DeviceFilterPopup.OnDeviceFilterListener {
    /**
     * Created in init; every handler below uses it, so none of them may run before init.
     */
    private lateinit var adapter: DeviceAdapter
    /**
     * Built on the first filter tap and reused afterwards, so there is one popup instance with
     * this fragment as its listener.
     */
    private var filterPopup: DeviceFilterPopup? = null

    override fun init() {
        EventBus.getDefault().register(this)
        mBind!!.click = this

        mBind!!.recyclerView.layoutManager = PullGridLayoutManager(context, 3)
        adapter = DeviceAdapter(mBind!!.swipeRefresh, mBind!!.recyclerView, DeviceSearchReq())
    }

    /**
     * POSTING runs the handler on the thread that posted the event, so the adapter refresh happens
     * on that thread too.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onHomeRefreshEvent(event: HomeRefreshEvent) {
        adapter.refresh()
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onLocalDeviceRefreshEvent(event: LocalDeviceEvent) {
        adapter.refreshBleDevice()
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.add_ble -> {
                intentActivity(BleActivity::class.java)
            }

            R.id.add_wifi -> {
                intentActivity(AddDeviceActivity::class.java)
            }

            R.id.iv_filter -> {
                if (filterPopup == null) filterPopup =
                    DeviceFilterPopup(requireContext(), this)
                filterPopup?.showLocation(requireActivity())
            }

            R.id.qr_code -> {
                intentActivity(ScanActivity::class.java)
            }

            R.id.tv_search -> {
                OtherFragmentActivity.startActivity(
                    requireContext(),
                    SearchDeviceFragment::class.java
                )
            }
        }
    }

    /**
     * Called back by DeviceFilterPopup; the three values are passed to the adapter unchanged.
     */
    override fun onDeviceFilter(online: Int, netModeList: String, status: Int) {
        adapter.filter(online, netModeList, status)
    }

    /**
     * Unregistering before the base teardown stops further events from reaching the adapter once
     * the view is destroyed.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.fragment_home
}
