/*
 * setViewPager needs the pager's adapter to be set already. It registers the strip as a page
 * listener and rebuilds one weighted TextView for each page. Each onPageScrolled call stores the
 * page and the fraction that onDraw uses to place a 2dp line along the bottom edge. Every callback
 * is then passed on to the listener, if one is set.
 */
package com.galdavel.fragrance.view.pager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdavel.fragrance.R;

/**
 * Tabs for the pages of a ViewPager (their page titles, equal widths); a tap opens that page and a
 * line under the tabs follows the scrolling. Page changes go on to the listener set with
 * setOnPageChangeListener.
 */
public class PagerSlidingTabStrip extends LinearLayout implements ViewPager.OnPageChangeListener {

    private ViewPager.OnPageChangeListener listener;
    private final Paint paint = new Paint();
    private final float lineHeight = 2 * getResources().getDisplayMetrics().density;
    private int position;
    private float offset;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A LinearLayout skips onDraw unless this is set, and then the line would never be drawn.
        setWillNotDraw(false);
        paint.setColor(ContextCompat.getColor(context, R.color.cea5629));
    }

    public void setViewPager(final ViewPager pager) {
        pager.addOnPageChangeListener(this);
        removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            final int index = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(index));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Places the line on the current page before any scroll event arrives.
        position = pager.getCurrentItem();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Covers the time before setViewPager runs, or a position past the last tab, when there is
        // no child to measure.
        if (position >= getChildCount()) return;
        View tab = getChildAt(position);
        // The line slides by the scrolled fraction of a tab width. For example, tabs 120 px wide
        // at position 1 with offset 0.5 put the line from 180 to 300, halfway to the third tab.
        float left = tab.getLeft() + offset * tab.getWidth();
        canvas.drawRect(left, getHeight() - lineHeight, left + tab.getWidth(), getHeight(), paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        offset = positionOffset;
        invalidate();
        if (listener != null) listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        if (listener != null) listener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) listener.onPageScrollStateChanged(state);
    }
}
