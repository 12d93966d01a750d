/*
 * Fills a three-column grid with the "me" screen's fixed list of operations. The constructor does
 * all of the setup: it sets a PullGridLayoutManager, loads the list from
 * OperationVo.getMeOperations and attaches itself to the RecyclerView. Creating the adapter is
 * therefore enough to show the grid. Each cell hands its OperationVo to the layout through data
 * binding.
 */
package com.galdavel.fragrance.adapter.main

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.holder.BaseBindHolder
import com.vallato.framework.pull.manager.PullGridLayoutManager
import com.galdavel.fragrance.R
import com.galdavel.fragrance.bean.basic.OperationVo
import com.galdavel.fragrance.databinding.ItemMeBinding

class MeAdapter(recyclerView: RecyclerView) : BaseHolderAdapter<OperationVo, MeAdapter.Holder>() {
    init {
        // The layout manager is set before the adapter is attached, so the first layout pass
        // already uses three columns.
        recyclerView.layoutManager = PullGridLayoutManager(recyclerView.context, 3)
        data = OperationVo.getMeOperations(recyclerView.context)
        recyclerView.adapter = this
    }

    override fun initHolder(holder: Holder, item: OperationVo, positon: Int) {
        holder.setContent(item)
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_me
    }

    class Holder(view: View) : BaseBindHolder<ItemMeBinding>(view) {
        fun setContent(operation: OperationVo) {
            itemBind!!.operation = operation
        }

    }
}
