package com.dalnevik.commons.utils

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.vallato.framework.utils.AppUtils

/**
 * 富文本
 */
object SpannableUtils {

    /**
     * text with its last occurrence of span coloured (color is a colour resource) and made
     * clickable. The TextView needs LinkMovementMethod for the click.
     */
    fun getSpannableColor(text: String, span: String, color: Int, clickableSpan: ClickableSpan): SpannableString {
        val spannable = SpannableString(text)
        val start = text.lastIndexOf(span)
        if (start < 0) return spannable
        spannable.setSpan(clickableSpan, start, start + span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(AppUtils.getColor(color)), start, start + span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * Shows text in textView with span coloured; a click on span calls listener.onSpanClick().
     */
    fun setSpannableColor(textView: TextView, text: String, span: String, color: Int, listener: OnSpanClickListener) {
        textView.highlightColor = Color.TRANSPARENT
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = getSpannableColor(text, span, color, object : ClickableSpan() {
            override fun onClick(widget: View) = listener.onSpanClick()
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        })
    }

    interface OnSpanClickListener {
        fun onSpanClick()
    }
}
