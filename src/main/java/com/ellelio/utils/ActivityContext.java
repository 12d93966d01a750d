/*
 * Keeps a static list of registered objects; clean() finishes every Activity in it, then empties
 * the list, non-Activity entries included.
 */
package com.ellelio.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities and fragments; clean() finishes every open activity.
 */
public class ActivityContext {
    private static final List<Object> contexts = new ArrayList<>();

    public static void put(Object context) {
        contexts.add(context);
    }

    public static void remove(Object context) {
        contexts.remove(context);
    }

    public static void clean() {
        // Iterates over a copy, so the list may change during the finish() calls without a
        // ConcurrentModificationException.
        for (Object context : new ArrayList<>(contexts)) {
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
        contexts.clear();
    }
}
