package com.galdavel.fragrance.utils;

import android.content.Context;

/**
 * 版本更新: holds the screen that checks for a new version; installApk (also on the return from
 * the install permission screen) gets the new version the program's way (Utils.upgradeApp).
 */
public class VersionUtil {

    private static VersionUtil instance;
    private Context context;

    public static VersionUtil getInstance() {
        if (instance == null) instance = new VersionUtil();
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void installApk() {
        Utils.INSTANCE.upgradeApp(context);
    }
}
