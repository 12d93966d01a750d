package com.vallato.framework.utils

import java.io.File

/**
 * Writes the app's logcat into a file on a worker thread; the listener is called on that thread.
 */
class LogcatUtils private constructor() {

    fun logcat(file: File?, listener: OnLogcatListener) {
        Thread {
            try {
                val process = Runtime.getRuntime().exec(arrayOf("logcat", "-d", "-v", "time", "-f", file!!.absolutePath))
                if (process.waitFor() == 0) listener.onSuccess() else listener.onFail("logcat exit " + process.exitValue())
            } catch (e: Exception) {
                listener.onFail(e.message)
            }
        }.start()
    }

    interface OnLogcatListener {
        fun onSuccess()
        fun onFail(error: String?)
    }

    companion object {
        private val instance: LogcatUtils by lazy { LogcatUtils() }

        fun get(): LogcatUtils = instance
    }
}
