package com.galdavel.fragrance

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Runs the app as Android does: the launcher activity from the manifest, then each activity it
 * starts. Requests go to the stand-in server off the main thread, so waits idle the main looper
 * until the screen shows what is awaited.
 */
object AppRun {
    fun launch(): Activity {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        return start(intent)
    }

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return activity
    }

    /** The activity that [from] started last, started in turn. */
    fun next(from: Activity): Activity = start(shadowOf(from).nextStartedActivity!!)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitUntil(what: String, timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** The texts (and empty fields' hints) of the visible views, in layout order. */
    fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView) {
                val text = if (v is EditText && v.text.isEmpty()) v.hint?.toString() ?: "" else v.text.toString()
                if (text.isNotBlank()) out.add(text)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    /** Saves what the activity shows as target/screens/NAME.png and NAME.txt (its texts). */
    fun save(activity: Activity, name: String): List<String> {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File("target/screens").apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = texts(root)
        File(dir, "$name.txt").writeText(texts.joinToString("\n") + "\n")
        return texts
    }
}
