/*
 * Draws a vertical picker over a WheelAdapter, with scrollY as its one scroll state. Drags move
 * scrollY directly. Flings and settling move it through the OverScroller, and onDraw reads it to
 * place each row. Touches go through the GestureDetector. On up or cancel with no fling running,
 * settle() scrolls to the nearest whole item, and computeScroll feeds scroller positions back into
 * scrollY. Every write to scrollY here passes through clamp, keeping it within 0 and (count − 1) ×
 * itemHeight.
 */
package com.dalnevik.commons.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.dalnevik.commons.view.wheelview.adapter.WheelAdapter;

/**
 * 滚轮选择器: VISIBLE rows of the adapter's items, the selected one in the middle between two
 * lines. Drag or fling to scroll; it always settles on a whole item.
 */
public class WheelView extends View {
    /**
     * Sets the preferred height in onMeasure; halved by integer division (2), it is how many
     * neighbours above and below the current item onDraw reaches.
     */
    private static final int VISIBLE = 5;

    private WheelAdapter<?> adapter;
    /** Scroll position in px: item i is selected at scrollY == i * itemHeight. */
    protected int scrollY;
    /**
     * 40 dp in pixels, fixed at construction. For example, at density 2.5 it is 100 px, so item 3
     * is selected at scrollY 300.
     */
    protected final int itemHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final OverScroller scroller;
    private final GestureDetector detector;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        paint.setColor(Color.GRAY);
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextSize(20 * density);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        scroller = new OverScroller(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops a running fling or settle so the finger takes over from the current
                // position.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the old finger y minus the new one, so dragging up raises scrollY
                // and brings later items to the middle; clamp stops it at both ends.
                scrollY = clamp(scrollY + (int) distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because a downward swipe (positive velocityY) must lower
                // scrollY; the fling is bounded to 0..maxScroll, and computeScroll settles it when
                // it ends.
                scroller.fling(0, scrollY, 0, (int) -velocityY, 0, 0, 0, maxScroll());
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        // A shorter adapter may leave the old position past its last item, so it is clamped again;
        // a null adapter drops it to 0.
        scrollY = clamp(scrollY);
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        // Rounds to the nearest row: with itemHeight 100, scrollY 149 gives item 1 and 150 gives
        // item 2.
        return Math.round((float) scrollY / itemHeight);
    }

    public void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        scrollY = clamp(currentItem * itemHeight);
        invalidate();
    }

    private int maxScroll() {
        // Offset of the last item; 0 for no adapter or an empty one, so the range never goes
        // negative.
        return adapter == null ? 0 : Math.max(0, (adapter.getItemsCount() - 1) * itemHeight);
    }

    private int clamp(int y) {
        return Math.max(0, Math.min(maxScroll(), y));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), resolveSize(itemHeight * VISIBLE, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        if (adapter == null) return;
        int current = getCurrentItem();
        // One extra row past VISIBLE / 2 on each side (current−3 to current+3) is drawn so rows
        // sliding in at the edges appear; items the adapter returns as null are skipped.
        for (int i = current - VISIBLE / 2 - 1; i <= current + VISIBLE / 2 + 1; i++) {
            Object item = adapter.getItem(i);
            if (item == null) continue;
            Paint p = i == current ? centerPaint : paint;
            // Item i's centre lies i × itemHeight − scrollY from the view's centre, and
            // subtracting half of descent + ascent moves the baseline so the text is centred on
            // that point.
            float y = centerY + i * itemHeight - scrollY - (p.descent() + p.ascent()) / 2;
            canvas.drawText(String.valueOf(item), x, y, p);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Settles now only when this gesture started no fling; a fling is settled in computeScroll
        // once it stops.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        return handled || super.onTouchEvent(event);
    }

    /** Scrolls to the nearest whole item. */
    protected void settle() {
        scroller.startScroll(0, scrollY, 0, getCurrentItem() * itemHeight - scrollY);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollY = clamp(scroller.getCurrY());
            // A fling stops at any offset, so a finished animation that is off an item starts a
            // settle; a settle lands exactly on one, which ends the loop.
            if (scroller.isFinished() && scrollY != getCurrentItem() * itemHeight) settle();
            postInvalidateOnAnimation();
        }
    }
}
