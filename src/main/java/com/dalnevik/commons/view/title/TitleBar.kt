package com.dalnevik.commons.view.title

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.vallato.framework.ui.FrameworkFragmentActivity
import com.dalnevik.commons.R

/**
 * 标题栏: back (pops the host's back stack, or finishes it when empty), centred title
 * (app:title in the layout, or setTitle), and an "other" control at the end (id R.id.other) shown
 * as text (setOther) or as an icon (setOtherDraw).
 */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val title: TextView
    private val other: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this)
        title = findViewById<TextView>(R.id.title)
        other = findViewById<TextView>(R.id.other)
        findViewById<View>(R.id.back).setOnClickListener { (context as FrameworkFragmentActivity).popBackStack() }
        val array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        title.text = array.getText(R.styleable.TitleBar_title)
        array.recycle()
    }

    fun setTitle(title: Int) = this.title.setText(title)

    fun setTitle(title: String?) {
        this.title.text = title
    }

    /** Text at the end; an empty text hides it. */
    fun setOther(text: String, listener: OnClickListener?) {
        other.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        other.text = text
        other.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        other.setOnClickListener(listener)
    }

    fun setOther(text: Int, listener: OnClickListener?) = setOther(context.getString(text), listener)

    /** Icon at the end with its word (the last part of the icon's name, e.g. ic_title_confirm: "Confirm"). */
    fun setOtherDraw(draw: Int, listener: OnClickListener?) {
        other.text = resources.getResourceEntryName(draw).substringAfterLast('_').replaceFirstChar { it.uppercase() }
        other.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, draw, 0)
        other.visibility = View.VISIBLE
        other.setOnClickListener(listener)
    }
}
