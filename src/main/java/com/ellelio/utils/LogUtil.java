/*
 * Forwards to android.util.Log only while the static DEBUG flag is true; String.valueOf turns a
 * null message into "null" before it is logged.
 */
package com.ellelio.utils;

import android.util.Log;

/**
 * Logs only while DEBUG is on.
 */
public class LogUtil {
    public static boolean DEBUG = false;

    public static void d(String tag, String msg) {
        if (DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (DEBUG) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (DEBUG) Log.e(tag, String.valueOf(msg));
    }
}
