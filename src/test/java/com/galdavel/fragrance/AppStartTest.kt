/*
 * Robolectric tests of app start-up, run against the local server that StandInApplication points
 * the app at. The first test checks the launcher activity's login form. The second signs up an
 * account through AppRun and then logs in through that form to reach MainActivity. Each test saves
 * the screen it ends on through AppRun.save.
 */
package com.galdavel.fragrance

import android.widget.Button
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start: the launcher (AccountActivity) shows the login form. Also the README's start
 * command, which keeps what the screen shows in target/screens/start.png and start.txt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @Test
    fun launcherShowsTheLoginForm() {
        val activity = AppRun.launch()
        assertEquals("com.galdavel.fragrance.ui.activity.user.AccountActivity", activity.javaClass.name)
        // The launch idles the looper only once, so this keeps idling until the login button
        // exists before any field is looked up.
        AppRun.waitUntil("the login form") { activity.findViewById<Button>(R.id.btn_login) != null }
        assertTrue(activity.findViewById<EditText>(R.id.et_account).isShown)
        assertTrue(activity.findViewById<EditText>(R.id.et_password).isShown)
        // The country/region field starts out empty, so its hint is what shows.
        assertEquals(activity.getString(R.string.country_region), activity.findViewById<android.widget.TextView>(R.id.country_region).hint.toString())
        val texts = AppRun.save(activity, "start")
        // The list holds only visible, non-blank texts (hints for empty fields); it is printed if
        // the assertion fails.
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.login)))
    }

    @Test
    fun loginOpensTheHomeScreen() {
        // The server knows no account until code.do and signup.do have run.
        AppRun.signUp("55510001")
        val main = AppRun.logIn("55510001")
        assertEquals("com.galdavel.fragrance.ui.activity.main.MainActivity", main.javaClass.name)
        AppRun.save(main, "home")
    }
}
