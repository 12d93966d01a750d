/*
 * Every value passes through the progress setter, whether it comes from XML attributes, setConfig
 * or touches. The setter snaps the value to a whole step counted from min and clamps it to the
 * range. onTouchEvent turns the finger's x into a value and sets dragging, which enlarges the
 * thumb and shows the bubble. onDraw maps the value back to x between the same track ends, left()
 * and right().
 */
package com.galdavel.fragrance.weight.view.seek

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.galdavel.fragrance.R
import kotlin.math.roundToInt

/**
 * Seek bar over whole numbers from min to max in steps: a track, its part up to the thumb in the
 * second track colour, and a bubble with the value above the thumb while dragging, or always once
 * isAlwaysShowBubble is set (hideBubble clears it).
 */
open class BubbleSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var min = 0
    private var max = 100
    private var step = 1
    private var dragging = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeCap = Paint.Cap.ROUND; textAlign = Paint.Align.CENTER }
    private val density = resources.displayMetrics.density
    private val thumbRadius = 8 * density
    private val bubbleRadius = 16 * density
    private val trackColor: Int
    private val secondTrackColor: Int
    private val thumbColor: Int
    private val bubbleColor: Int
    private val bubbleTextColor: Int

    var progress: Int = 0
        set(value) {
            // The value is snapped to the nearest step and then clamped. For example, with min 0
            // and step 5, value 12 gives 12 / 5 = 2.4, which rounds to 2, so 10; value 13 gives
            // 15. coerceIn throws if min is above max.
            field = (min + ((value - min).toFloat() / step).roundToInt() * step).coerceIn(min, max)
            invalidate()
        }

    var isAlwaysShowBubble = false
        set(value) {
            field = value
            invalidate()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.BubbleSeekBar, defStyleAttr, 0)
        val accent = ContextCompat.getColor(context, R.color.cea5629)
        // The range is read before progress, so the setter below clamps against it. The float
        // attributes are cut down to whole numbers.
        min = a.getFloat(R.styleable.BubbleSeekBar_bsb_min, 0f).toInt()
        max = a.getFloat(R.styleable.BubbleSeekBar_bsb_max, 100f).toInt()
        trackColor = a.getColor(R.styleable.BubbleSeekBar_bsb_track_color, ContextCompat.getColor(context, R.color.cdbdbdb))
        secondTrackColor = a.getColor(R.styleable.BubbleSeekBar_bsb_second_track_color, accent)
        thumbColor = a.getColor(R.styleable.BubbleSeekBar_bsb_thumb_color, accent)
        bubbleColor = a.getColor(R.styleable.BubbleSeekBar_bsb_bubble_color, accent)
        bubbleTextColor = a.getColor(R.styleable.BubbleSeekBar_bsb_bubble_text_color, ContextCompat.getColor(context, R.color.white))
        progress = a.getFloat(R.styleable.BubbleSeekBar_bsb_progress, min.toFloat()).toInt()
        isAlwaysShowBubble = a.getBoolean(R.styleable.BubbleSeekBar_bsb_always_show_bubble, false)
        a.recycle()
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
    }

    /** Range and step of the values; the progress is moved into them. */
    fun setConfig(max: Int, min: Int, step: Int) {
        this.max = max
        this.min = min
        this.step = step
        // Runs the setter again so the current value fits the new range and step. Note that max
        // comes before min in the arguments.
        progress = progress
    }

    fun hideBubble() {
        isAlwaysShowBubble = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Leaves room for the bubble's diameter on top and three thumb radii below it, which fits
        // the thumb at its dragged size of 1.5 radii.
        val height = (2 * bubbleRadius + 3 * thumbRadius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    /**
     * The track ends sit one bubble radius in from the padding, so a bubble centred on the thumb
     * stays inside the view at either end.
     */
    private fun left() = paddingLeft + bubbleRadius

    private fun right() = width - paddingRight - bubbleRadius

    override fun onDraw(canvas: Canvas) {
        val y = height - paddingBottom - 1.5f * thumbRadius
        // Places the value along a straight line between the ends. coerceAtLeast(1) avoids
        // dividing by zero when min equals max.
        val x = left() + (right() - left()) * (progress - min) / (max - min).coerceAtLeast(1)
        // The part right of the thumb is drawn at a quarter of the thumb radius. The filled part
        // left of it is drawn at half.
        paint.strokeWidth = thumbRadius / 4
        paint.color = trackColor
        canvas.drawLine(x, y, right(), y, paint)
        paint.strokeWidth = thumbRadius / 2
        paint.color = secondTrackColor
        canvas.drawLine(left(), y, x, y, paint)
        paint.color = thumbColor
        canvas.drawCircle(x, y, if (dragging) 1.5f * thumbRadius else thumbRadius, paint)
        if (!dragging && !isAlwaysShowBubble) return
        val by = paddingTop + bubbleRadius
        paint.color = bubbleColor
        canvas.drawCircle(x, by, bubbleRadius, paint)
        paint.color = bubbleTextColor
        canvas.drawText(progress.toString(), x, by - (paint.ascent() + paint.descent()) / 2, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragging = true
                // Stops a scrolling parent from taking over the gesture once a drag has started.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        if (event.actionMasked != MotionEvent.ACTION_CANCEL) {
            // Turns x into a fraction of the track. For example, with left 48 px, right 448 px and
            // a range of 0 to 100, x = 248 gives 50. The setter then snaps and clamps the value,
            // so an x beyond either end gives min or max.
            progress = min + ((event.x - left()) / (right() - left()) * (max - min)).roundToInt()
        }
        invalidate()
        return true
    }
}
