package com.dalnevik.smart.utils

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Runs a task only after no newer task with the same key came within the delay; tasks run on a
 * background thread.
 */
class Debounce {
    private val executor = Executors.newSingleThreadScheduledExecutor()
    private val futures = ConcurrentHashMap<String, ScheduledFuture<*>>()

    fun debounce(key: String, runnable: Runnable, delay: Long) {
        futures.remove(key)?.cancel(false)
        var own: ScheduledFuture<*>? = null
        val scheduled = executor.schedule({
            own?.let { futures.remove(key, it) }
            runnable.run()
        }, delay, TimeUnit.MILLISECONDS)
        own = scheduled
        futures[key] = scheduled
    }

    fun clear() {
        futures.values.forEach { it.cancel(false) }
        futures.clear()
    }

    fun shutdown() {
        clear()
        executor.shutdownNow()
    }
}
