package com.galdavel.fragrance.device

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.galdavel.fragrance.AppRun
import com.galdavel.fragrance.StandInApplication
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Setup and screen helpers for the device jobs' tests. */
object DeviceRun {
    /** A POST to the stand-in server as the account (test setup); returns the reply's JSON. */
    fun post(account: String, path: String, vararg fields: Pair<String, Any>): String {
        val login = AppRun.post("login.do", "username" to account, "password" to "secret1", "areaCode" to "852", "platform" to 0)
        val token = Regex("\"token\":\"(\\w+)\"").find(login)!!.groupValues[1]
        val body = fields.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second.toString(), "UTF-8") }
        val connection = URL("http://127.0.0.1:${StandInApplication.server.port()}/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.setRequestProperty("Cookie", "token=$token")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    /** Claims the device with this SN for the account through the server's endpoint; returns its nid. */
    fun claim(account: String, sn: String): Long =
        Regex("\"nid\":(\\d+)").find(post(account, "amosFragrance/queryBySn.do", "sn" to sn))!!.groupValues[1].toLong()

    /** The device as the server now answers it to the account. */
    fun device(account: String, nid: Long): String = post(account, "amosFragrance/amosFragrance.do", "nid" to nid)

    /** Signs the account up, claims [sn] for it and logs in; returns MainActivity. */
    fun start(account: String, vararg sns: String): Activity {
        // DeviceManager keeps the first test's application and database for the JVM's life.
        com.galdavel.fragrance.db.manager.DeviceManager::class.java.getDeclaredField("deviceManager").apply { isAccessible = true }.set(null, null)
        AppRun.signUp(account)
        for (sn in sns) claim(account, sn)
        return AppRun.logIn(account)
    }

    fun texts(activity: Activity): List<String> = AppRun.texts(activity.window.decorView)

    fun waitText(activity: Activity, text: String) = try {
        AppRun.waitUntil("\"$text\" on screen") { texts(activity).contains(text) }
    } catch (e: AssertionError) {
        throw AssertionError(e.message + " in " + texts(activity))
    }

    /** Taps the visible view showing [text] (or the nearest clickable parent). */
    fun tap(activity: Activity, text: String) {
        AppRun.idle()
        var view: View? = find(activity.window.decorView, text) ?: throw AssertionError("no \"$text\" in ${texts(activity)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        AppRun.idle()
    }

    fun find(v: View, text: String): View? {
        if (v.visibility != View.VISIBLE) return null
        if (v is TextView && v.text.toString() == text) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    fun visibleFragment(activity: Activity) = (activity as FragmentActivity).supportFragmentManager.fragments.last { it.isVisible }
}

/** Screen helpers on the device host (DeviceActivity and the like). */
object Screen {
    /** Waits for [name] in the home list, taps it and returns the DeviceActivity it opens. */
    fun openDevice(main: Activity, name: String): Activity {
        DeviceRun.waitText(main, name)
        DeviceRun.tap(main, name)
        return AppRun.next(main).also { AppRun.settle() }
    }

    /** The title bar's "other" control (confirm, more, add) of the fragment on top. */
    fun other(activity: Activity) {
        DeviceRun.visibleFragment(activity).requireView().findViewById<View>(com.galdavel.fragrance.R.id.other).performClick()
        AppRun.idle()
    }

    /** The title bar's back arrow of the fragment on top. */
    fun back(activity: Activity) {
        DeviceRun.visibleFragment(activity).requireView().findViewById<View>(com.galdavel.fragrance.R.id.back).performClick()
        AppRun.idle()
    }

    fun dialog(): android.app.Dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()

    fun dialogTexts(): List<String> = AppRun.texts(dialog().window!!.decorView)

    fun tapInDialog(text: String) {
        var view: View? = DeviceRun.find(dialog().window!!.decorView, text) ?: throw AssertionError("no \"$text\" in ${dialogTexts()}")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        AppRun.idle()
    }

    fun toast(): String? = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.toString()
}
