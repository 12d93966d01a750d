/*
 * Starts activities and finishes the current one, each followed by overridePendingTransition with
 * a matching pair of enter and exit animations for the left, right, top, bottom or short-bottom
 * direction. Every method casts the given Context to FragmentActivity, so callers must pass such
 * an activity; any other context throws ClassCastException. The class holds no state besides the
 * shared instance handed out by getIntentUtils, so each call stands alone.
 */
package com.ellelio.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.ellelio.R;

public class IntentUtils {

    /**
     * Public and writable, so callers may also read or replace it directly; instances carry no
     * state, so which one a caller gets makes no difference.
     */
    public static IntentUtils intentUtils;

    /**
     * Creates the instance on first call without locking and returns the same one afterwards.
     */
    public static IntentUtils getIntentUtils() {
        if (intentUtils == null) {
            intentUtils = new IntentUtils();
        }
        return intentUtils;
    }

    /**
     * overridePendingTransition must come right after startActivity so that it applies to this
     * transition; because the cast follows the start, a non-activity context launches the new
     * activity first and then throws.
     */
    public void startActivityLeft(Context context, Intent intent) {
        context.startActivity(intent);
        ((FragmentActivity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public void startActivityRight(Context context, Intent intent) {
        context.startActivity(intent);
        ((FragmentActivity) context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    public void startActivityTop(Context context, Intent intent) {
        context.startActivity(intent);
        ((FragmentActivity) context).overridePendingTransition(R.anim.push_top_in, R.anim.push_top_out);
    }

    public void startActivityBottom(Context context, Intent intent) {
        context.startActivity(intent);
        ((FragmentActivity) context).overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    /**
     * Same as startActivityBottom, but with the short variants of the bottom animations.
     */
    public void startActivityShortBottom(Context context, Intent intent) {
        context.startActivity(intent);
        ((FragmentActivity) context).overridePendingTransition(R.anim.push_bottom_in_short, R.anim.push_bottom_out_short);
    }

    /**
     * The cast comes before the start here, so a non-activity context throws before anything
     * launches; the result is delivered to this activity's onActivityResult under requestCode.
     */
    public void startActivityForResultLeft(Context context, Intent intent, int requestCode) {
        ((FragmentActivity) context).startActivityForResult(intent, requestCode);
        ((FragmentActivity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public void startActivityForResultRight(Context context, Intent intent, int requestCode) {
        ((FragmentActivity) context).startActivityForResult(intent, requestCode);
        ((FragmentActivity) context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    public void startActivityForResultTop(Context context, Intent intent, int requestCode) {
        ((FragmentActivity) context).startActivityForResult(intent, requestCode);
        ((FragmentActivity) context).overridePendingTransition(R.anim.push_top_in, R.anim.push_top_out);
    }

    public void startActivityForResultBottom(Context context, Intent intent, int requestCode) {
        ((FragmentActivity) context).startActivityForResult(intent, requestCode);
        ((FragmentActivity) context).overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }


    /**
     * Reuses the same animation pair as startActivityLeft; which way the views move is set by
     * those animation resources, not here.
     */
    public void finishLeft(Context context) {
        ((FragmentActivity) context).finish();
        ((FragmentActivity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public void finishRight(Context context) {
        ((FragmentActivity) context).finish();
        ((FragmentActivity) context).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    public void finishTop(Context context) {
        ((FragmentActivity) context).finish();
        ((FragmentActivity) context).overridePendingTransition(R.anim.push_top_in, R.anim.push_top_out);
    }

    public void finishBottom(Context context) {
        ((FragmentActivity) context).finish();
        ((FragmentActivity) context).overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    public void finishShortBottom(Context context) {
        ((FragmentActivity) context).finish();
        ((FragmentActivity) context).overridePendingTransition(R.anim.push_bottom_in_short, R.anim.push_bottom_out_short);
    }
}
