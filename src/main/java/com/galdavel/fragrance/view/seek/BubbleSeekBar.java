package com.galdavel.fragrance.view.seek;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The older screens' name for the program's seek bar (the same view), with their setMaxMin and
 * float progress.
 */
public class BubbleSeekBar extends com.galdavel.fragrance.weight.view.seek.BubbleSeekBar {

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxMin(int max, int min) {
        setConfig(max, min, 1);
    }

    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }
}
