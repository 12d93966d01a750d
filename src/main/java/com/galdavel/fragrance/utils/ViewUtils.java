package com.galdavel.fragrance.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;

import com.galdavel.fragrance.R;

/**
 * Colours and bounded drawables from resources, and the pull-to-refresh style.
 */
public class ViewUtils {
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /** With its bounds set, ready for setCompoundDrawables. */
    public static Drawable getDrawable(Context context, int id) {
        Drawable drawable = ContextCompat.getDrawable(context, id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    public static void setSwipeRefreshLayout(SwipeRefreshLayout layout) {
        layout.setColorSchemeResources(R.color.black);
    }
}
