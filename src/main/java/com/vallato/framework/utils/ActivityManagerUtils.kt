/*
 * Records each activity in onActivityCreated and drops it in onActivityDestroyed, so the list
 * holds those still alive. finishAllActivity finishes each of them and empties the list. The other
 * lifecycle callbacks do nothing.
 */
package com.vallato.framework.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the activities created and not yet destroyed; FrameworkApplication registers it.
 */
object ActivityManagerUtils : Application.ActivityLifecycleCallbacks {
    private val activities: MutableList<Activity> = ArrayList()

    fun finishAllActivity() {
        // Iterates over a copy so that removals from activities during the loop cannot disturb it.
        ArrayList(activities).forEach { it.finish() }
        activities.clear()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
