/*
 * Shows a paged list of devices as checkable rows and keeps the user's picks in the shared selects
 * list. Each row's click toggles its device in selects and redraws every row. Binding reads the
 * same list to set the checked state, so picks survive row reuse and paging. nids turns the picks
 * into a comma-separated id string.
 */
package com.galdavel.fragrance.adapter.group

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.pull.holder.BaseBindHolder
import com.galdavel.fragrance.R
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.databinding.ItemDeviceSelectBinding
import com.dalnevik.commons.adapter.PageAdapter

/**
 * 设备，选择分组时的adapter
 */
class DeviceSelectAdapter(swipeRefresh: SwipeRefreshLayout?, recyclerView: RecyclerView?, request: BaseRequest<*>?)
    : PageAdapter<DeviceVo, DeviceSelectAdapter.Holder>(swipeRefresh, recyclerView, request) {
    /**
     * Membership is tested with contains and remove, so DeviceVo equality decides what counts as
     * the same device; picks keep the order they were tapped.
     */
    val selects: MutableList<DeviceVo> = ArrayList()
    override fun initHolder(holder: Holder, item: DeviceVo, positon: Int) {
        holder.setContent(item)
    }

    val nids: String
        get() {
            // Example: picks with nid 3 then 7 build "3,7,", and the trailing comma is cut to give
            // "3,7"; no picks gives an empty string.
            var nids = ""
            for (vo in selects) {
                nids += vo.nid.toString() + ","
            }
            if (!TextUtils.isEmpty(nids)) {
                nids = nids.substring(0, nids.length - 1)
            }
            return nids
        }

    override fun getLayoutResId(): Int {
        return R.layout.item_device_select
    }

    inner class Holder(view: View) : BaseBindHolder<ItemDeviceSelectBinding>(view), View.OnClickListener {
        fun setContent(deviceVo: DeviceVo) {
            // The tag carries the bound device, so onClick can tell which device a reused holder
            // currently shows.
            itemBind!!.deviceSelect.tag = deviceVo
            itemBind!!.deviceSelect.setText(deviceVo.nickname)
            itemBind!!.deviceSelect.setChecked(selects.contains(deviceVo))
        }

        override fun onClick(v: View?) {
            val vo = v!!.tag as DeviceVo
            if (selects.contains(vo)) {
                selects.remove(vo)
            } else {
                selects.add(vo)
            }
            // Every row is rebound so each checkbox matches selects again.
            notifyDataSetChanged()
        }

        init {
            // The listener is attached once per holder; the device always comes from the tag set
            // in setContent.
            itemBind!!.deviceSelect.setOnClickListener(this)
        }
    }
}
