package com.vallato.framework.app

import android.app.Application
import com.vallato.framework.utils.ActivityManagerUtils

/**
 * Base application: keeps its instance for get() and tracks the started activities for
 * ActivityManagerUtils.
 */
open class FrameworkApplication : Application() {
    /** Set when the session has ended (the server refused the login), before the app restarts. */
    var isOutdated = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(ActivityManagerUtils)
    }

    /** Clears the stored login; the app's application overrides it. */
    open fun cleanPreference() {}

    companion object {
        private lateinit var instance: FrameworkApplication

        fun get(): FrameworkApplication = instance
    }
}
