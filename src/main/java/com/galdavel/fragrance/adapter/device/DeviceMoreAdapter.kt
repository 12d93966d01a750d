/*
 * Shows a list of strings as a vertical list, one text row each. The constructor installs a linear
 * layout manager, hands over the data and attaches itself to the RecyclerView, so creating the
 * adapter is all a caller needs to do.
 */
package com.galdavel.fragrance.adapter.device

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.pull.manager.PullLinearLayoutManager
import com.galdavel.fragrance.R
import com.galdavel.fragrance.databinding.ItemDeviceMoreBinding

/**
 * 设备更多
 */

class DeviceMoreAdapter(recyclerView: RecyclerView, data: List<String>) : BaseHolderAdapter<String, DeviceMoreAdapter.Holder>() {

    init {
        recyclerView.layoutManager = PullLinearLayoutManager(recyclerView.context)
        setData(data)
        recyclerView.adapter = this
    }

    override fun initHolder(holder: Holder, item: String, positon: Int) {
        holder.setContent(item)
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_device_more
    }

    /**
     * Nested rather than inner, because binding needs only the row's own value.
     */
    class Holder(view: View) : BaseBindHolder<ItemDeviceMoreBinding>(view) {

        fun setContent(value: String) {
            itemBind!!.tvMore.text = value
        }
    }
}
