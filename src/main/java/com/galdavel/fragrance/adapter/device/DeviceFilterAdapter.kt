/*
 * Shows the given labels as a three-column grid of single-choice filter chips and turns the choice
 * into filter values. A tap sets select to that position, or clears it back to -1 when the same
 * chip is tapped again. It then rebinds every row so that only the selected chip is checked. The
 * getters only read select: getNetwork and getSwitch map 0 to 1, 1 to 0 and anything else to -1,
 * and getMode maps positions 0 to 2 to fixed strings.
 */
package com.galdavel.fragrance.adapter.device

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.pull.listener.OnItemClickListener
import com.vallato.framework.pull.manager.PullGridLayoutManager
import com.galdavel.fragrance.R
import com.galdavel.fragrance.databinding.ItemDeviceFilterBinding

/**
 * 筛选Adapter
 */

class DeviceFilterAdapter(recyclerView: RecyclerView, data: Array<String>) : BaseHolderAdapter<String, DeviceFilterAdapter.Holder>(), OnItemClickListener {
    // 选中位置,-1表示未选中
    private var select = -1

    init {
        setData(data.toMutableList())
        recyclerView.layoutManager = PullGridLayoutManager(recyclerView.context, 3)
        recyclerView.adapter = this
        setOnItemClickListener(this)
    }

    override fun initHolder(holder: Holder, item: String, positon: Int) {
        holder.setContent(positon)
    }

    override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
        // Tapping position 1 twice gives select 1, then -1. A full refresh is used because the
        // chip that was checked before must be unchecked too.
        select = if (select == position) -1 else position
        notifyDataSetChanged()
    }

    // 网络选择 1:在线
    fun getNetwork(): Int {
        return if (select == 0) 1 else if (select == 1) 0 else -1
    }

    // 开关选择,1开启
    fun getSwitch(): Int {
        return if (select == 0) 1 else if (select == 1) 0 else -1
    }

    // 模式选择
    fun getMode(): String {
        // Returns an empty string when nothing is selected or the position is above 2.
        return when (select) {
            0 -> "2,7"
            1 -> "1,3,4,5,8,9"
            2 -> "6"
            else -> ""
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_device_filter
    }

    inner class Holder(view: View) : BaseBindHolder<ItemDeviceFilterBinding>(view) {

        fun setContent(position: Int) {
            itemBind!!.cbFilter.text = data[position]
            itemBind!!.cbFilter.isChecked = select == position
        }
    }
}
