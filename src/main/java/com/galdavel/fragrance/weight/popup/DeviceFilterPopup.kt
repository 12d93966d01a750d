/*
 * Shows a full-screen popup where the user picks device filters from three option lists, each
 * backed by a DeviceFilterAdapter over its own recycler and a string-array resource. Every click
 * closes the popup. Only the confirm button then reads the current choice from each adapter and
 * passes all three to the OnDeviceFilterListener given at construction.
 */
package com.galdavel.fragrance.weight.popup

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.vallato.framework.utils.AppUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.adapter.device.DeviceFilterAdapter
import com.galdavel.fragrance.databinding.PopupDeviceFilterBinding

class DeviceFilterPopup(var context: Context, var deviceFilterListener: OnDeviceFilterListener) : PopupWindow()
    , View.OnClickListener {
    /**
     * Inflated in the init block before init() runs, because init() reads it to wire the click
     * handler, the recyclers and the content view.
     */
    private var filterBind: PopupDeviceFilterBinding
    private lateinit var networkAdapter: DeviceFilterAdapter
    private lateinit var distributionAdapter: DeviceFilterAdapter
    private lateinit var switchAdapter: DeviceFilterAdapter
    init {
        filterBind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_device_filter, null, false)
        init()
    }

    private fun init() {
        isOutsideTouchable = true
        isFocusable = true
        // MATCH_PARENT in both directions makes the popup cover the whole window, not just its
        // content size.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // Views in the layout that bind to `click` send their taps to onClick below.
        filterBind.click = this
        // Each adapter gets its recycler and its option list, loaded from a string-array resource.
        networkAdapter = DeviceFilterAdapter(filterBind.networkRecycler, AppUtils.getArray(context, R.array.network_array))
        distributionAdapter = DeviceFilterAdapter(filterBind.distributionNetworkRecycler, AppUtils.getArray(context, R.array.distribution_network_array))
        switchAdapter = DeviceFilterAdapter(filterBind.switchRecycler, AppUtils.getArray(context, R.array.switch_array))
        contentView = filterBind.root
    }

    fun showLocation(activity: Activity) {
        showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Dismisses before checking the id, so any tap closes the popup. Only btn_confirm reports,
     * with the adapters' selections read at that moment, and any other tap just closes.
     */
    override fun onClick(v: View?) {
        dismiss()
        if (v!!.id == R.id.btn_confirm) {
            deviceFilterListener?.onDeviceFilter(networkAdapter.getNetwork(), distributionAdapter.getMode(), switchAdapter.getSwitch())
        }
    }

    interface OnDeviceFilterListener {
        /**
         * Filled in that order from the network, distribution and switch adapters.
         */
        fun onDeviceFilter(online: Int, netModeList: String, status: Int)
    }
}
