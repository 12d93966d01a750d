/*
 * Holds a list item view and, when the view's tag is a String, data-binds it and keeps the binding
 * in itemBind.
 */
package com.vallato.framework.pull.holder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

open class BaseBindHolder<T>(view: View) : BaseViewHolder(view) {
    var itemBind: T? = null

    init {
        if (view.tag is String) {
            itemBind = DataBindingUtil.bind<ViewDataBinding?>(view) as T?
        }
    }
}
