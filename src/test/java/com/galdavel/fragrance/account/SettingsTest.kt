package com.galdavel.fragrance.account

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.galdavel.fragrance.AppRun
import com.galdavel.fragrance.R
import com.galdavel.fragrance.StandInApplication
import com.galdavel.fragrance.account.Screens.settings
import com.galdavel.fragrance.account.Screens.shows
import com.galdavel.fragrance.account.Screens.tap
import com.galdavel.fragrance.app.AppApplication
import com.galdavel.fragrance.request.basic.LastVersionReq
import com.galdavel.fragrance.ui.activity.basic.WebActivity
import com.galdavel.fragrance.ui.activity.main.MainActivity
import com.galdavel.fragrance.weight.dialog.AppUpgradeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The agreement page, update check, help manual, ICP link, log export. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class SettingsTest {
    @Test
    fun theSignUpFormOpensTheAgreementPage() {
        // Waits for the login button first, so the start screen is laid out before the sign-up
        // tap.
        val start = AppRun.launch().also { shows(it, R.id.btn_login) }
        tap(start, R.id.create_new_user)
        shows(start, R.id.privacy_agreement)
        // The agreement text is a Spanned, and calling its first ClickableSpan's onClick with the
        // same view fires the link without a touch position inside the text.
        val text = Screens.find<TextView>(start, R.id.privacy_agreement)!!.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java)[0].onClick(Screens.find(start, R.id.privacy_agreement)!!)
        // AppRun.next returns the activity the start screen launched, here the agreement page.
        val web = AppRun.next(start)
        assertTrue(web is WebActivity)
        assertEquals(start.getString(R.string.privacy_agreement), Screens.text(web, R.id.title))
    }

    @Test
    fun aNewerVersionOpensTheUpgradeDialog() {
        AppRun.signUp("7000021")
        val main = AppRun.logIn("7000021") as MainActivity
        val server = StandInApplication.server
        // Reflection reaches the server's private store and its version field, since nothing else
        // here sets the version the server reports.
        val store = server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(server)
        val version = store.javaClass.getDeclaredField("version").apply { isAccessible = true }
        val old = version.get(store)
        // The original value goes back in finally, so later tests see the usual version even if
        // the wait below times out.
        version.set(store, "99")
        try {
            // Only the construction is needed; the wait that follows depends on this request
            // reaching the server and its reply opening the dialog.
            LastVersionReq(main, main)
            AppRun.waitUntil("the upgrade dialog") { ShadowDialog.getLatestDialog() is AppUpgradeDialog }
        } finally {
            version.set(store, old)
        }
        // Checked after the version is restored, so the flag comes from the app's handling of the
        // earlier reply.
        assertTrue(AppApplication.get().isVersionRenew)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("A newer version is available.", dialog.findViewById<TextView>(R.id.text_description).text.toString())
        dialog.findViewById<android.view.View>(R.id.btn_upgrade_immediately).performClick()
        // Upgrading immediately starts a generic ACTION_VIEW intent rather than a screen of the
        // app.
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).nextStartedActivity.action)
    }

    @Test
    fun helpManualAndIcpLink() {
        val setting = settings("7000022")
        tap(setting, R.id.help_manual)
        val web = shadowOf(setting).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // Only this part of the help URL is checked; the rest may vary.
        assertTrue(web.getStringExtra("url")!!.contains("ic_help_manual_"))
        assertTrue(Screens.text(setting, R.id.tv_icp).isNotEmpty())
        tap(setting, R.id.tv_icp)
        // The ICP text starts a view intent whose data points at the ICP registry site.
        assertTrue(shadowOf(setting).nextStartedActivity.dataString!!.contains("beian.miit.gov.cn"))
    }

    @Test
    fun logExportEndsWithTheLogOrTheReason() {
        val setting = settings("7000023")
        // A long click on the version label starts the log export.
        Screens.find<android.view.View>(setting, R.id.tv_version)!!.performLongClick()
        // Either ending passes, a started share activity or a TipsDialog showing a reason, because
        // the test does not control whether a log exists.
        AppRun.waitUntil("the share or a reason") {
            shadowOf(setting).peekNextStartedActivity() != null || (ShadowDialog.getLatestDialog() as? com.vallato.framework.weight.dialog.TipsDialog)?.isShowing == true
        }
    }
}
