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
import com.vallato.framework.network.HttpTool
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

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

    /** Waits, as a user waits for a screen to load, until no request is queued or running; their replies then land. */
    fun settle() {
        val client = HttpTool::class.java.getDeclaredField("client").apply { isAccessible = true }.get(HttpTool.get()) as OkHttpClient
        val end = System.currentTimeMillis() + 5000
        while (client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0 && System.currentTimeMillis() < end) Thread.sleep(10)
        idle()
    }

    fun waitUntil(what: String, timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** A POST of form fields to the stand-in server, as test setup; returns the reply's JSON. */
    fun post(path: String, vararg fields: Pair<String, Any>): String {
        val body = fields.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second.toString(), "UTF-8") }
        val connection = URL("http://127.0.0.1:${StandInApplication.server.port()}/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    /** Registers a phone account (area code 852, the default outside China) on the stand-in server. */
    fun signUp(account: String, password: String = "secret1") {
        post("code.do", "mobile" to account, "areaCode" to "852", "platform" to 0)
        post(
            "signup.do", "areaCode" to "852", "username" to account, "password" to password, "platform" to 0,
            "randomcode" to StandInApplication.server.lastCode(account)
        )
    }

    /** Starts the app, logs in through the login form and returns the MainActivity it opens. */
    fun logIn(account: String, password: String = "secret1"): Activity {
        val start = launch()
        waitUntil("the login form") { start.findViewById<View>(R.id.btn_login) != null }
        start.findViewById<EditText>(R.id.et_account).setText(account)
        start.findViewById<EditText>(R.id.et_password).setText(password)
        start.findViewById<View>(R.id.btn_login).performClick()
        waitUntil("MainActivity") { shadowOf(start).peekNextStartedActivity() != null }
        return next(start)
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
