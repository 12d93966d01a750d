/*
 * Reads the app's version name and code for the given context through the AppUtils Kotlin object's
 * INSTANCE.
 */
package com.ellelio.utils;

import android.content.Context;

import com.vallato.framework.utils.AppUtils;

/**
 * The app's own version name and code.
 */
public class VersionUtil {

    public static String getVersionName(Context context) {
        return AppUtils.INSTANCE.getVersionName(context);
    }

    public static int getVersionCode(Context context) {
        return AppUtils.INSTANCE.getVersionCode(context);
    }
}
