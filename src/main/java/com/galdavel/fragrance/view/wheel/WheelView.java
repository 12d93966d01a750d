package com.galdavel.fragrance.view.wheel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

/**
 * 滚轮选择器 of the older screens: commons' WheelView (the same view) with the older names and what
 * InertiaTimerTask calls: the scroll position in px (item i at i * itemHeight, so the initial
 * position is 0) and a handler that redraws (1000) or settles on a whole item (2000).
 */
public class WheelView extends com.dalnevik.commons.view.wheelview.WheelView {

    private boolean loop;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2000) settle();
            else invalidate();
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCyclic(boolean cyclic) {
        loop = cyclic;
    }

    public boolean isLoop() {
        return loop;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public void cancelFuture() {
        scroller.forceFinished(true);
    }

    public int getTotalScrollY() {
        return scrollY;
    }

    public void setTotalScrollY(int totalScrollY) {
        scrollY = totalScrollY;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return 0;
    }

    public int getItemsCount() {
        return getAdapter() == null ? 0 : getAdapter().getItemsCount();
    }
}
