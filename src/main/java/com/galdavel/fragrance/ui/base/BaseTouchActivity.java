/*
 * Records where each touch gesture starts so subclasses and their views can read the last down
 * position.
 */
package com.galdavel.fragrance.ui.base;

import android.view.MotionEvent;

public abstract class BaseTouchActivity extends BaseActivity {

    /**
     * Updated only on ACTION_DOWN. getLocation returns this same array, so holders of it see later
     * updates.
     */
    private float[] location = new float[2];

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            location[0] = ev.getX();
            location[1] = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    public float[] getLocation() {
        return location;
    }
}
