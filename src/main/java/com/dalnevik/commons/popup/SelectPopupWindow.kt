/*
 * Builds a bottom-anchored choice list on a shared popup instance. init inflates a fresh layout;
 * chained calls then append an optional title, one clickable row per string, and cancel-row text,
 * and show displays it at the bottom of the activity's decor view. Each row takes the size, color
 * and background held in the fields at the moment it is added, so style setters must come before
 * select. These fields and the listener are not reset by init, so settings carry over between
 * uses. Tapping any row dismisses the popup; rows carry their index as a tag, and that index goes
 * to the listener.
 */
package com.dalnevik.commons.popup

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.DensityUtils
import com.dalnevik.commons.R

class SelectPopupWindow : PopupWindow(), View.OnClickListener {
    companion object {
        private var instance: SelectPopupWindow? = null
        /**
         * Every call re-inflates the view and adds a new observer. The observer clears the shared
         * instance on ON_DESTROY only if the destroyed context is still the one in use.
         */
        fun init(context: Context): SelectPopupWindow {
            if (instance == null)
                instance = SelectPopupWindow()
            (context as? LifecycleOwner)?.lifecycle?.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY && instance?.context === context) instance = null
                }
            })
            return instance!!.init(context)
        }
    }

    private var context: Context? = null
    private var color = Color.GRAY
    private var size = 15
    private var padding: Int = 0
    private var back = 0
    private var view: View? = null
    private var selectLinear: LinearLayout? = null
    private var textCancel: TextView? = null
    /**
     * color holds a color resource id. The Color.GRAY default means no resource was chosen, so raw
     * gray is used; any other value is resolved as a resource.
     */
    private fun textColor(): Int = if (color == Color.GRAY) Color.GRAY else AppUtils.getColor(color)
    private fun init(context: Context?): SelectPopupWindow {
        this.context = context
        isOutsideTouchable = true
        isFocusable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // A new layout replaces any earlier rows, so each init starts with an empty list.
        view = LayoutInflater.from(context).inflate(R.layout.popup_select, null, false)
        selectLinear = view!!.findViewById(R.id.select_linear)
        textCancel = view!!.findViewById(R.id.text_cancel)
        textCancel!!.setOnClickListener(this)
        return instance!!
    }

    fun title(@StringRes title: Int, size: Int, @ColorRes color: Int, @DrawableRes back: Int): SelectPopupWindow {
        return title(AppUtils.getString(context, title), size, color, back)
    }

    fun title(title: String, size: Int, @ColorRes color: Int, @DrawableRes back: Int): SelectPopupWindow {
        val text = TextView(context)
        text.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        text.text = title
        text.setBackgroundResource(back)
        text.textSize = size.toFloat()
        text.setTextColor(AppUtils.getColor(color))
        text.gravity = Gravity.CENTER
        // The padding is computed once from 18dp and cached; the title and all rows then share it.
        if (padding == 0) padding = DensityUtils.dip2px(context!!, "18dp")
        text.setPadding(padding, padding, padding, padding)
        selectLinear!!.addView(text)
        return instance!!
    }

    fun color(@ColorRes color: Int): SelectPopupWindow {
        this.color = color
        return instance!!
    }

    fun size(size: Int): SelectPopupWindow {
        this.size = size
        return instance!!
    }

    /**
     * Uses the current size and color fields, so size() and color() must be called before this
     * overload.
     */
    fun cancel(cancel: String): SelectPopupWindow {
        textCancel!!.text = cancel
        textCancel!!.textSize = size.toFloat()
        textCancel!!.setTextColor(textColor())
        return instance!!
    }

    fun cancel(@StringRes cancel: Int): SelectPopupWindow {
        return cancel(AppUtils.getString(context, cancel))
    }

    fun cancel(cancel: String, size: Int, @ColorRes color: Int): SelectPopupWindow {
        textCancel!!.text = cancel
        textCancel!!.textSize = size.toFloat()
        textCancel!!.setTextColor(AppUtils.getColor(color))
        return instance!!
    }

    fun cancel(@StringRes cancel: Int, size: Int, @ColorRes color: Int): SelectPopupWindow {
        cancel(AppUtils.getString(context, cancel), size, color)
        return instance!!
    }

    private var listener: OnPopupSelectListener? = null
    fun listener(listener: OnPopupSelectListener): SelectPopupWindow {
        this.listener = listener
        return instance!!
    }

    fun back(@DrawableRes back: Int): SelectPopupWindow {
        this.back = back
        return instance!!
    }

    /**
     * Appends rows to the list. Indexes restart at 0 on every call, so two select calls produce
     * rows with duplicate tags.
     */
    fun select(array: Array<out String?>): SelectPopupWindow {
        var i = 0
        val length = array.size
        while (i < length) {
            val textView = getText()
            textView.text = array[i]
            textView.tag = i
            if (i < array.size) textView.setBackgroundResource(back)
            selectLinear!!.addView(textView)
            i++
        }
        return instance!!
    }

    fun select(@ArrayRes array: Int): SelectPopupWindow {
        val arr = AppUtils.getArray(context, array)
        return select(arr!!)
    }

    /**
     * Stores the style in the fields before delegating, so it also applies to rows and cancel text
     * added later.
     */
    fun select(array: Array<out String?>, size: Int, @ColorRes color: Int, @DrawableRes back: Int): SelectPopupWindow {
        this.color = color
        this.size = size
        this.back = back
        return select(array)
    }

    fun select(@ArrayRes array: Int, size: Int, @ColorRes color: Int, @DrawableRes back: Int): SelectPopupWindow {
        val arr = AppUtils.getArray(context, array)
        return select(arr!!, size, color, back)
    }

    private fun getText(): TextView {
        val text = TextView(context)
        text.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        text.textSize = size.toFloat()
        text.setTextColor(textColor())
        text.gravity = Gravity.CENTER
        if (padding == 0) padding = DensityUtils.dip2px(context!!, "18dp")
        text.setPadding(padding, padding, padding, padding)
        text.setOnClickListener(this)
        return text
    }

    /**
     * The context given to init must be a FragmentActivity, or the cast fails.
     */
    fun show() {
        setContentView(view)
        animationStyle = R.style.anim_bottom
        showAtLocation((context as FragmentActivity?)!!.window.decorView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * The popup is dismissed before the callback runs. The cancel view gets no tag here, so it
     * only dismisses. A listener must be set before any row with a tag is tapped.
     */
    override fun onClick(v: View) {
        dismiss()
        if (v.tag != null) listener!!.onSelect(v.tag as Int)
    }

    interface OnPopupSelectListener {
        fun onSelect(position: Int)
    }
}
