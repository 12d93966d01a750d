/*
 * Plain RecyclerView holder; BaseHolderAdapter uses it directly for header and empty views.
 */
package com.vallato.framework.pull.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
