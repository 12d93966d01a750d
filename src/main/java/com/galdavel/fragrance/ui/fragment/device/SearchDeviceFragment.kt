/*
 * Searches devices by keyword and by filter, and opens the device the user picks.
 * DeviceSearchAdapter owns the list, the pull-to-refresh and a DeviceSearchReq. The search field's
 * send or Enter action passes a keyword to the adapter, and the filter popup's callback passes the
 * online, network-mode and status choices. Tapping an item opens BleActivity for netMode 6 devices
 * and DeviceActivity for all others.
 */
package com.galdavel.fragrance.ui.fragment.device

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.listener.OnItemClickListener
import com.vallato.framework.ui.FrameworkFragment
import com.vallato.framework.utils.AppUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.adapter.device.DeviceSearchAdapter
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.databinding.FragmentSearchDeviceBinding
import com.galdavel.fragrance.request.device.DeviceSearchReq
import com.galdavel.fragrance.ui.activity.device.BleActivity
import com.galdavel.fragrance.ui.activity.device.DeviceActivity
import com.galdavel.fragrance.weight.popup.DeviceFilterPopup

//设备搜索
class SearchDeviceFragment : FrameworkFragment<FragmentSearchDeviceBinding>(),
    View.OnClickListener, DeviceFilterPopup.OnDeviceFilterListener,
    TextView.OnEditorActionListener, OnItemClickListener {

    private var searchAdapter: DeviceSearchAdapter? = null
    /**
     * Built on the first filter tap and then reused, so its selections carry over between
     * openings.
     */
    private var filterPopup: DeviceFilterPopup? = null

    override fun init() {
        mBind!!.click = this
        mBind!!.etSearch.setOnEditorActionListener(this)
        // The adapter binds the refresh layout and recycler view and issues its own
        // DeviceSearchReq, so this fragment only forwards keyword and filter changes.
        searchAdapter = DeviceSearchAdapter(
            mBind!!.swipeRefresh, mBind!!.recyclerView, DeviceSearchReq()
        )
        searchAdapter!!.setOnItemClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_filter -> {
                if (filterPopup == null) {
                    filterPopup = DeviceFilterPopup(requireContext(), this)
                }
                filterPopup?.showLocation(requireActivity())
            }
            R.id.btn_cancel -> {
                AppUtils.hideKeyboard(mBind!!.etSearch)
                finishRight()
            }
        }
    }

    override fun onDeviceFilter(online: Int, netModeList: String, status: Int) {
        searchAdapter!!.filter(online, netModeList, status)
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // This fires on the IME send action or on any Enter key event; returning false lets the
        // default handling run as well.
        if (actionId == EditorInfo.IME_ACTION_SEND
            || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
        ) {
            searchAdapter!!.keyword(v!!.text.toString())
            AppUtils.hideKeyboard(mBind!!.etSearch)
        }
        return false
    }

    override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
        // position indexes the adapter data directly, and each item is cast to DeviceVo.
        val device = searchAdapter!!.data[position] as DeviceVo
        // Devices with netMode 6 are routed to BleActivity; all other modes go to DeviceActivity.
        if (device.netMode == 6) {
            BleActivity.startActivity(requireContext(), device)
        } else {
            DeviceActivity.startActivity(requireContext(), device)
        }
    }

    override fun onDestroyView() {
        // The keyboard is hidden here too, in case the view is torn down while the keyboard is
        // still open.
        AppUtils.hideKeyboard(mBind!!.etSearch)
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_device
    }
}
