/*
 * Shows a paged list of devices found by search and lets the screen narrow it by filters or a
 * keyword. Both filter and keyword write into the adapter's request only when it is a
 * DeviceSearchReq, then turn on the refresh spinner and reload through onRefresh; with any other
 * request type they do nothing. Each row shows the nickname, a signal icon, the run time and an
 * avatar.
 */
package com.galdavel.fragrance.adapter.device

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.utils.AppUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.databinding.ItemDeviceSearchBinding
import com.galdavel.fragrance.request.device.DeviceSearchReq
import com.galdavel.fragrance.utils.LayoutUtils
import com.galdavel.fragrance.utils.Utils
import com.dalnevik.commons.adapter.PageAdapter

/**
 * Description: 设备检索
 */
class DeviceSearchAdapter(swipeRefresh: SwipeRefreshLayout?, recyclerView: RecyclerView?, request: BaseRequest<*>?)
    : PageAdapter<DeviceVo, DeviceSearchAdapter.Holder>(swipeRefresh, recyclerView, request) {

    override fun getLayoutResId(): Int = R.layout.item_device_search

    /**
     * Requires a non-null swipeRefresh; the third argument passed on is always -1L, and status is
     * passed before netModeList.
     */
    fun filter(online: Int, netModeList: String, status: Int) {
        if (request is DeviceSearchReq) {
            val deviceSearchReq = request as DeviceSearchReq
            deviceSearchReq.filter(online, status, -1L, netModeList)
            swipeRefresh!!.isRefreshing = true
            onRefresh()
        }
    }

    fun keyword(keyword: String) {
        if (request is DeviceSearchReq) {
            val deviceSearchReq = request as DeviceSearchReq
            deviceSearchReq.keyword(keyword)
            swipeRefresh!!.isRefreshing = true
            onRefresh()
        }
    }

    override fun initHolder(holder: Holder, item: DeviceVo, position: Int) {
        holder.setContent(item)
    }

    override fun isStart(): Boolean = false

    inner class Holder(view: View) : BaseBindHolder<ItemDeviceSearchBinding>(view) {

        fun setContent(device: DeviceVo) {
            // Each text field is a localized label, a full-width colon and the value.
            itemBind!!.deviceName.text = AppUtils.getString(context, R.string.nick_name) + "：" + device.nickname
            itemBind!!.powerOn.setCompoundDrawables(null, null, LayoutUtils.getSignal(device), null)
            itemBind!!.deviceTime.text = AppUtils.getString(context, R.string.run_time) + "：" + Utils.getRunTime(device.runTime)
            Utils.loadImage(itemBind!!.deviceAvatar, Utils.getDeviceAvatar(device), 200)
        }

    }

}
