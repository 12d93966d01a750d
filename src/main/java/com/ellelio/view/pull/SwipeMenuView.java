/*
 * Lays out the first child at the origin and the menu children in a row beyond its edge, then
 * reveals them by scrolling the view's own content. getScrollX runs from 0 (closed) to menuWidth
 * or −menuWidth (open). A touch becomes a drag once it passes the touch slop horizontally, and on
 * release smoothScrollTo animates to open or closed. The static sOpened, shared by all instances,
 * holds the row that is open or opening, so a down on another row can close it first.
 */
package com.ellelio.view.pull;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.ellelio.R;

/**
 * Row whose first child is the content and whose other children are menu buttons laid out beside
 * it: on the right with leftSwipe (swiped left to show them), on the left otherwise. swipeEnable
 * turns swiping off; with ios, while one row is open a touch on another row only closes it.
 */
public class SwipeMenuView extends ViewGroup {

    private static SwipeMenuView sOpened;
    private final boolean ios;
    private final boolean leftSwipe;
    private final boolean swipeEnable;
    private final int touchSlop;
    /**
     * Sum of the menu children's widths, recomputed in each onMeasure; it bounds the scroll and
     * sets the half-way threshold for opening.
     */
    private int menuWidth;
    private float downX;
    private float lastX;
    private boolean dragging;
    private ValueAnimator animator;

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeMenuView, defStyleAttr, 0);
        ios = a.getBoolean(R.styleable.SwipeMenuView_ios, true);
        leftSwipe = a.getBoolean(R.styleable.SwipeMenuView_leftSwipe, true);
        swipeEnable = a.getBoolean(R.styleable.SwipeMenuView_swipeEnable, true);
        a.recycle();
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        // The content child decides the row's height; each menu child is then measured at the
        // width it wants and forced to that height.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int height = content.getMeasuredHeight();
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            measureChild(menu, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            menuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(0);
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        // With leftSwipe the menus run rightwards from the content's right edge. Otherwise each
        // goes left of the previous one: widths 80 and 60 give [−80, 0] and [−140, −80].
        int x = leftSwipe ? content.getMeasuredWidth() : 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            int w = menu.getMeasuredWidth();
            if (!leftSwipe) x -= w;
            menu.layout(x, 0, x + w, menu.getMeasuredHeight());
            if (leftSwipe) x += w;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Each gesture starts undragged from this x. A down while another row is open closes
            // that row and takes the whole gesture, so this row's children get none of it.
            downX = lastX = ev.getX();
            dragging = false;
            if (ios && sOpened != null && sOpened != this) {
                sOpened.smoothClose();
                return true;
            }
        }
        // Moves are taken from the children only once they form a horizontal drag.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDrag(ev)) {
                    // A finger moving left raises the scroll by lastX − x; the result is held in
                    // 0..menuWidth for leftSwipe and −menuWidth..0 otherwise.
                    int x = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(leftSwipe ? Math.max(0, Math.min(x, menuWidth)) : Math.min(0, Math.max(x, -menuWidth)), 0);
                }
                // Updated on every move, dragging or not, so the first dragged move adds only its
                // own step, not the whole slop distance.
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Past half of the menu it opens fully, otherwise it closes.
                    smoothScrollTo(Math.abs(getScrollX()) > menuWidth / 2 ? (leftSwipe ? menuWidth : -menuWidth) : 0);
                }
                dragging = false;
                break;
        }
        // Consumes every event so the row keeps receiving the gesture after the down.
        return true;
    }

    private boolean startDrag(MotionEvent ev) {
        // Only horizontal distance from the down counts, so a vertical move never starts a drag
        // here.
        dragging = swipeEnable && Math.abs(ev.getX() - downX) > touchSlop;
        if (dragging) getParent().requestDisallowInterceptTouchEvent(true);
        return dragging;
    }

    public void smoothClose() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        // Cancelling first keeps two animations from fighting over the scroll position.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(getScrollX(), x).setDuration(200);
        animator.addUpdateListener(a -> scrollTo((Integer) a.getAnimatedValue(), 0));
        animator.start();
        // Any non-zero target marks this row as the open one; closing clears the mark only when it
        // points at this row.
        if (x != 0) sOpened = this;
        else if (sOpened == this) sOpened = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the static mark so it no longer points at a detached row.
        if (sOpened == this) sOpened = null;
        super.onDetachedFromWindow();
    }
}
