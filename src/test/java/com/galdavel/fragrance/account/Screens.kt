package com.galdavel.fragrance.account

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galdavel.fragrance.AppRun
import com.galdavel.fragrance.R
import com.galdavel.fragrance.StandInApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Taps and reads on the account screens, and the stand-in server's record of a user. */
object Screens {
    /** The shown view [id] (screens under the top one keep theirs), else the first one. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> find(a: Activity, id: Int): T? {
        fun walk(v: View): View? {
            if (v.id == id && v.isShown) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        return (walk(a.window.decorView) ?: a.findViewById(id)) as T?
    }

    fun type(a: Activity, id: Int, text: String) = find<EditText>(a, id)!!.setText(text)

    fun tap(a: Activity, id: Int) {
        find<View>(a, id)!!.performClick()
        AppRun.idle()
    }

    fun text(a: Activity, id: Int): String = find<TextView>(a, id)!!.text.toString()

    /** Waits for the view [id] of the screen just opened. */
    fun shows(a: Activity, id: Int) = AppRun.waitUntil("view $id") { find<View>(a, id)?.isShown == true }

    /** The text of the tips dialog once it shows. */
    fun tips(): String {
        AppRun.waitUntil("a tips dialog") {
            ShadowDialog.getLatestDialog()?.run { isShowing && findViewById<View>(R.id.tv_content) != null } == true
        }
        return ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text.toString()
    }

    fun confirmTips() {
        val d: Dialog = ShadowDialog.getLatestDialog()
        d.findViewById<View>(R.id.btn_confirm).performClick()
        AppRun.idle()
    }

    /** Logs in and opens the Me tab. */
    fun me(account: String): Activity {
        val main = AppRun.logIn(account)
        main.findViewById<RadioButton>(R.id.radio_me).performClick()
        shows(main, R.id.user_view)
        return main
    }

    /** Signs [account] up, logs in and opens the settings screen from the Me tab. */
    fun settings(account: String): Activity {
        AppRun.signUp(account)
        val main = me(account)
        meRow(main, R.string.settings)
        return AppRun.next(main).also { shows(it, R.id.btn_logout) }
    }

    /** Taps the Me tab's row titled [title]. */
    fun meRow(main: Activity, title: Int) {
        val list = find<RecyclerView>(main, R.id.recycler_view)!!
        val t = main.getString(title)
        AppRun.waitUntil("row $t") {
            (0 until list.childCount).any { i -> AppRun.texts(list.getChildAt(i)).contains(t) }
        }
        (0 until list.childCount).map { list.getChildAt(it) }.first { AppRun.texts(it).contains(t) }.performClick()
        AppRun.idle()
    }

    /** The stand-in server's field [name] of the user stored as [username], or null with no such user. */
    fun serverUser(username: String, name: String): Any? {
        val store = field(StandInApplication.server, "store")!!
        synchronized(store) {
            val users = field(store, "users") as Map<*, *>
            val user = users.values.firstOrNull { field(it!!, "username") == username } ?: return null
            return field(user, name)
        }
    }

    private fun field(o: Any, name: String): Any? =
        o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)

    fun started(a: Activity) = shadowOf(a).peekNextStartedActivity()
}
