package com.galdavel.fragrance.group

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import com.galdavel.fragrance.AppRun
import com.galdavel.fragrance.R
import com.galdavel.fragrance.StandInApplication
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Test setup for the group, renewal, staff and message jobs. */
object GroupRun {
    /** Signs up [account], claims the devices with [sns] for it on the server and logs in through the app. */
    fun logInWith(account: String, vararg sns: String): Activity {
        AppRun.signUp(account)
        val login = AppRun.post("login.do", "username" to account, "password" to "secret1", "areaCode" to "852", "platform" to 0, "region" to "852")
        val uid = Regex("\"uid\":(\\d+)").find(login)!!.groupValues[1]
        val token = Regex("\"token\":\"(\\w+)\"").find(login)!!.groupValues[1]
        cookie = "uid=$uid,token=$token"
        for (sn in sns) post("amosFragrance/queryBySn.do", cookie, "sn" to sn)
        return AppRun.logIn(account)
    }

    fun post(path: String, cookie: String, vararg fields: Pair<String, Any>): String {
        val body = fields.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second.toString(), "UTF-8") }
        val c = URL("http://127.0.0.1:${StandInApplication.server.port()}/$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Cookie", cookie)
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(body.toByteArray()) }
        return c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    /** The letters the group list's A-Z index bar shows. */
    fun letters(main: Activity): List<*> = com.dalnevik.commons.view.AssortView::class.java.getDeclaredField("assort")
        .apply { isAccessible = true }.get(main.findViewById(R.id.assort_view)) as List<*>

    fun shows(activity: Activity, text: String) = AppRun.texts(activity.window.decorView).any { it.contains(text) }

    fun waitFor(activity: Activity, text: String) = AppRun.waitUntil(text) { shows(activity, text) }

    /** Types [text] into the latest InputDialog and confirms it. */
    fun input(text: String): Dialog {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edit_input).setText(text)
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        AppRun.idle()
        return dialog
    }

    /** Taps the list row (a RecyclerView child) that shows [text]. */
    fun clickRow(activity: Activity, text: String) {
        fun find(v: View): View? {
            if (v is android.widget.TextView && v.isShown && v.text.toString().contains(text)) return v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var row = find(activity.window.decorView)!!
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        row.performClick()
        AppRun.idle()
    }

    /** The session cookie of the account [logInWith] set up, for setup posts. */
    var cookie = ""

    /** Whether a shown dialog shows [text] (a message the code checks). */
    fun dialogShows(text: String) = ShadowDialog.getShownDialogs().any { it.isShowing && AppRun.texts(it.window!!.decorView).contains(text) }

    /** The shown view with [id] drawn last, the one a tap reaches. */
    fun <T : View> shown(activity: Activity, id: Int): T {
        fun find(v: View): View? {
            if (v is android.view.ViewGroup) for (i in v.childCount - 1 downTo 0) find(v.getChildAt(i))?.let { return it }
            return if (v.id == id && v.isShown) v else null
        }
        @Suppress("UNCHECKED_CAST")
        return find(activity.window.decorView) as T
    }

    fun click(activity: Activity, id: Int) {
        shown<View>(activity, id).performClick()
        AppRun.idle()
    }
}
