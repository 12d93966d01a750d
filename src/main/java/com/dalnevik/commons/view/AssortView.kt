/*
 * Vertical letter index bar. setAssort replaces the letters and redraws the bar. onDraw splits the
 * height into one equal row per letter, and onTouchEvent maps the finger's y to the same rows.
 * Each change of row is reported to the listener, and the selection clears when the finger lifts
 * or the gesture is cancelled.
 */
package com.dalnevik.commons.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 字母索引条: the letters are drawn top to bottom in equal rows; touching or dragging reports the
 * letter under the finger, lifting it reports onTouchAssortUP.
 */
open class AssortView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var assort: List<String> = emptyList()
    private var listener: OnTouchAssortListener? = null
    private var selected = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
    }

    fun setAssort(assort: Array<String>) = setAssort(assort.toList())

    fun setAssort(assort: List<String>) {
        this.assort = assort
        invalidate()
    }

    fun setOnTouchAssortListener(listener: OnTouchAssortListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (assort.isEmpty()) return
        val row = height.toFloat() / assort.size
        // The baseline sits at the row top plus half of the row height plus the text size. With a
        // 240 px height and 24 letters, the row is 10 px, so 12 px text puts letter 0 at 11.
        assort.forEachIndexed { i, letter ->
            canvas.drawText(letter, width / 2f, row * i + (row + paint.textSize) / 2, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (assort.isEmpty()) return false
        // Scales y to a row and clamps it, so drags past either end keep the first or last letter.
        // For example, y = 245 on a 240 px bar of 24 letters gives 24, clamped to 23.
        val index = (event.y / height * assort.size).toInt().coerceIn(0, assort.size - 1)
        when (event.action) {
            // Only a change of row fires the callback; moves inside one row report nothing.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> if (index != selected) {
                selected = index
                listener?.onTouchAssortListener(assort[index])
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                selected = -1
                listener?.onTouchAssortUP()
            }
        }
        return true
    }

    interface OnTouchAssortListener {
        fun onTouchAssortListener(assort: String?)
        fun onTouchAssortUP()
    }
}
