/*
 * Shows string options in a four-column grid where tapping a cell makes it the only selected one
 * and redraws the list. getLiquidLevel or getHour turns the selected index into a number,
 * depending on what the options stand for.
 */
package com.galdavel.fragrance.adapter.device

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.pull.listener.OnItemClickListener
import com.vallato.framework.pull.manager.PullGridLayoutManager
import com.galdavel.fragrance.R
import com.galdavel.fragrance.databinding.ItemAuthBinding

class AuthAdapter(recyclerView: RecyclerView, data: MutableList<String>, select: Int) : BaseHolderAdapter<String, AuthAdapter.Holder>(), OnItemClickListener {

    /**
     * -1 means nothing is selected; the constructor replaces it with the caller's value.
     */
    private var select = -1

    init {
        recyclerView.layoutManager = PullGridLayoutManager(recyclerView.context, 4)
        this.data = data
        this.select = select
        recyclerView.adapter = this
        setOnItemClickListener(this)
    }

    override fun initHolder(holder: Holder, item: String, positon: Int) {
        holder.setContent(positon)
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_auth
    }

    override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
        this.select = position
        notifyDataSetChanged()
    }

    inner class Holder(view: View) : BaseBindHolder<ItemAuthBinding>(view) {
        fun setContent(position: Int) {
            itemBind!!.value = data[position]
            // Only the selected row's radio button is checked.
            itemBind!!.radioAuth.isChecked = position == select
        }
    }

    /**
     * Indexes 0 to 3 map to 25 to 100 in steps of 25, and any other index, including -1, maps to
     * 0.
     */
    fun getLiquidLevel() : Int {
        return when(select) {
            0 -> 25
            1 -> 50
            2 -> 75
            3 -> 100
            else -> 0
        }
    }

    /**
     * Converts the index to hours, counting a month as 30 days and a year as 12 such months. Index
     * 4 gives 12*30*24 = 8640 and index 5 gives 864000; any other index gives 0.
     */
    fun getHour(): Int {
        return when(select) {
            0 -> 1
            1 -> 12
            2 -> 24
            3 -> 30 * 24
            4 -> 12 * 30 * 24
            5 -> 100 * 12 * 30 * 24
            else -> 0
        }
    }

    /**
     * Sets the selection in code and redraws every row so the radio buttons update.
     */
    fun setSelect(select: Int) {
        this.select = select
        notifyDataSetChanged()
    }
}
