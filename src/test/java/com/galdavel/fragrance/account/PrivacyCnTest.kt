/*
 * Runs under InChina, so each test starts with the country set to China from the Asia/Shanghai
 * time zone, the only setting where a first launch shows PrivacyDialog. The first test agrees and
 * checks that the choice is stored and the dialog closes. The second refuses and checks that,
 * after the tips dialog is confirmed, the privacy dialog shows again.
 */
package com.galdavel.fragrance.account

import android.os.Looper
import android.view.View
import com.galdavel.fragrance.AppRun
import com.galdavel.fragrance.InChina
import com.galdavel.fragrance.R
import com.galdavel.fragrance.StandInApplication
import com.galdavel.fragrance.app.AppApplication
import com.galdavel.fragrance.weight.dialog.PrivacyDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** In China (the country follows the time zone): the privacy dialog on the first start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class PrivacyCnTest : InChina() {
    @Test
    fun agreeingStoresTheChoice() {
        val start = AppRun.launch()
        // The dialog is posted with a delay; idleFor moves the looper's clock forward 300 ms so
        // the delayed task runs, which plain idle() does not do.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is PrivacyDialog && dialog.isShowing)
        dialog.findViewById<View>(R.id.btn_agree).performClick()
        AppRun.idle()
        // Agreeing stores isPrivacy in the preferences, which decides whether the dialog shows on
        // a later start.
        assertTrue(AppApplication.get().preferences.isPrivacy)
        assertFalse(dialog.isShowing)
        // Finishing the activity keeps it from running into the next test.
        start.finish()
    }

    @Test
    fun disagreeingAsksAgain() {
        val start = AppRun.launch()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Refusing must leave isPrivacy false and show a tips dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_disagree).performClick()
        AppRun.idle()
        assertFalse(AppApplication.get().preferences.isPrivacy)
        Screens.tips()
        Screens.confirmTips()
        // Confirming the tips dialog reopens the privacy dialog, so the latest dialog is a
        // PrivacyDialog again.
        assertTrue(ShadowDialog.getLatestDialog() is PrivacyDialog)
        start.finish()
    }
}
