/*
 * Draws the whole ring in the track colour first, then the progress arc over it in a second
 * colour. Both are 4dp strokes on one oval fitted to the view. Every change ends in setProgress,
 * and the animator also calls it on each frame.
 */
package com.galdavel.fragrance.view.progres;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.galdavel.fragrance.R;

/**
 * A ring with the progress (0 to 100) drawn as an arc clockwise from the top.
 */
public class CircularProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 4 * getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{trackPaint, progressPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
        }
        trackPaint.setColor(ContextCompat.getColor(context, R.color.cdbdbdb));
        progressPaint.setColor(ContextCompat.getColor(context, R.color.cea5629));
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /** Moves the arc to progress over the default animation time (300 ms). */
    public void setProgressWithAnimation(float progress) {
        // ObjectAnimator finds setProgress(float) by the property name "progress", so that setter
        // must keep its name and its float parameter. The animation starts from the current value.
        ObjectAnimator.ofFloat(this, "progress", this.progress, progress).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the oval by half the stroke width so the ring is not clipped at the edges of the
        // view.
        float half = trackPaint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawOval(oval, trackPaint);
        // The sweep grows with progress: progress 25 gives 90°, so the arc ends at the right-hand
        // side.
        canvas.drawArc(oval, -90, 360 * progress / 100, false, progressPaint);
    }
}
