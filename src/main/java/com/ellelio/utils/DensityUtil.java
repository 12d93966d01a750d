/*
 * Converts size strings to pixels with TypedValue.applyDimension and the current display metrics,
 * truncating the result to an int.
 */
package com.ellelio.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Sizes written as "45dip" / "17sp" turned into pixels, and the screen width.
 */
public class DensityUtil {
    public static int dip2px(Context context, String dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                Float.parseFloat(dip.replace("dip", "").replace("dp", "")), context.getResources().getDisplayMetrics());
    }

    public static int sp2px(Context context, String sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                Float.parseFloat(sp.replace("sp", "")), context.getResources().getDisplayMetrics());
    }

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
