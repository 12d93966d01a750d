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
        for (sn in sns) post("amosFragrance/queryBySn.do", "uid=$uid,token=$token", "sn" to sn)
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

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        AppRun.idle()
    }
}
