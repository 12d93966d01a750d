package com.vallato.framework.pull.listener

import android.view.View
import com.vallato.framework.pull.adapter.BaseHolderAdapter

interface OnItemClickListener {
    /** position is the index in the adapter's data, header views not counted. */
    fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int)
}
