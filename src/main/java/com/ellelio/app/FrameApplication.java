package com.ellelio.app;

import android.app.Application;

/**
 * Base application of the older generation: the instance is set in onCreate.
 */
public class FrameApplication extends Application {
    private static FrameApplication instance;

    public static FrameApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
