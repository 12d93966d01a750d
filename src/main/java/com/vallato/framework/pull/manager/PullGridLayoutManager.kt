package com.vallato.framework.pull.manager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** A vertical GridLayoutManager; BaseHolderAdapter makes its header and empty views span all columns. */
class PullGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount)
