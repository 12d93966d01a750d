/*
 * onDraw rebuilds one path on each draw. The path starts at the left edge at the computed level,
 * follows a sampled sine curve to the right edge, then runs down to the bottom and back along it.
 * The setters only store their value and call invalidate.
 */
package com.galdavel.fragrance.view.liquid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.galdavel.fragrance.R;

/**
 * Liquid level: the view is filled from the bottom up to progress percent of its height; the
 * surface is a wave waveHeight pixels high (0, the default, draws it flat).
 */
public class WaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int progress;
    private int waveHeight;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(context.getColor(R.color.c17b0c6));
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setWaveHeight(int waveHeight) {
        this.waveHeight = waveHeight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This is the distance from the top down to the middle of the surface. For example, height
        // 200 with progress 30 gives 200 * 70 / 100 = 140.
        float level = getHeight() * (100 - progress) / 100f;
        path.reset();
        path.moveTo(0, level);
        for (int x = 0; x <= getWidth(); x += 4) {
            // The curve covers one sine period across the full width. It starts and ends at level
            // and swings waveHeight / 2 above and below it, with points 4 px apart.
            path.lineTo(x, level + waveHeight / 2f * (float) Math.sin(2 * Math.PI * x / getWidth()));
        }
        path.lineTo(getWidth(), getHeight());
        path.lineTo(0, getHeight());
        path.close();
        canvas.drawPath(path, paint);
    }
}
