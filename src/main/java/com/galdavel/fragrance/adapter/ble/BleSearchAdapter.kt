/*
 * Lists scanned BLE devices in a RecyclerView, keeping one entry per MAC address and ordering
 * entries by signal strength, strongest first. Creating the adapter attaches a layout manager and
 * the adapter itself to the given view. add() filters out duplicates and re-sorts the whole list,
 * and each holder binds its device to the item layout.
 */
package com.galdavel.fragrance.adapter.ble

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.pull.manager.PullLinearLayoutManager
import com.galdavel.fragrance.R
import com.galdavel.fragrance.databinding.ItemBleSearchBinding
import com.dalnevik.ble.BleVo
import java.util.Collections

class BleSearchAdapter(recyclerView: RecyclerView) : BaseHolderAdapter<BleVo, BleSearchAdapter.Holder>() {

    init {
        recyclerView.layoutManager = PullLinearLayoutManager(recyclerView.context)
        recyclerView.adapter = this
    }

    override fun initHolder(holder: Holder, item: BleVo, position: Int) {
        holder.setContent(item)
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_ble_search
    }

    /**
     * A device whose MAC is already listed is dropped, so the stored entry keeps its first rssi. A
     * new device is appended and the list is sorted in descending rssi order: -40 compared with
     * -70 returns -1, so the -40 device comes first.
     */
    fun add(bleVo: BleVo) {
        var flag = false
        for (vo: BleVo in data) {
            if (TextUtils.equals(bleVo.mac, vo.mac)) {
                flag = true
                break
            }
        }

        if (!flag) {
            data.add(bleVo)
            // 排序
            Collections.sort(data, Comparator { o1, o2 ->
                return@Comparator if (o1.rssi < o2.rssi) {
                    1
                } else if (o1.rssi == o2.rssi) {
                    0
                } else {
                    -1
                }
            })
            // A full refresh is used because the sort can move any row.
            notifyDataSetChanged()
        }
    }

    class Holder(view: View) : BaseBindHolder<ItemBleSearchBinding>(view) {
        fun setContent(ble: BleVo) {
            itemBind!!.ble = ble
        }
    }

}
