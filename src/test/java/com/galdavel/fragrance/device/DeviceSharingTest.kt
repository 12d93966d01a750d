/*
 * Covers handing a device to another account, either by transfer or by time-limited authorisation,
 * and revoking that authorisation from the records screen. Each test signs up the receiving
 * account first, then drives the shared account-entry form through the account helper. Success is
 * checked by whether the receiver's search reply lists the SN.
 */
package com.galdavel.fragrance.device

import android.widget.EditText
import com.galdavel.fragrance.AppRun
import com.galdavel.fragrance.R
import com.galdavel.fragrance.StandInApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Transfer a device, authorise another user, and revoke from the records. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class DeviceSharingTest {
    /**
     * The transfer and authorise screens share et_account and btn_authorized in the fragment on
     * top, so one helper serves both.
     */
    private fun account(activity: android.app.Activity, text: String) {
        DeviceRun.visibleFragment(activity).requireView().findViewById<EditText>(R.id.et_account).setText(text)
        DeviceRun.visibleFragment(activity).requireView().findViewById<android.view.View>(R.id.btn_authorized).performClick()
        AppRun.idle()
    }

    @Test
    fun transferMovesTheDeviceToTheOtherUser() {
        AppRun.signUp("80003201")
        val main = DeviceRun.start("80003200", "W2003201")
        val device = Screen.openDevice(main, "Aroma Pro Wi-Fi 3201")
        Screen.other(device)
        Screen.tapInDialog(device.getString(R.string.transfer_device))
        // A short entry such as 12 must be refused with login_phone_prompt before the real account
        // is sent.
        account(device, "12")
        assertTrue(Screen.dialogTexts().contains(device.getString(R.string.login_phone_prompt)))
        Screen.dialog().dismiss()
        account(device, "80003201")
        AppRun.waitUntil("the transfer screen closes") { device.isFinishing }
        assertTrue(DeviceRun.post("80003201", "amosFragrance/search.do").contains("W2003201"))
        // The owner's home list must drop the device once the transfer is done.
        AppRun.waitUntil("the home list drops the device") { !DeviceRun.texts(main).contains("Aroma Pro Wi-Fi 3201") }
    }

    @Test
    fun authoriseThenRevokeFromTheRecords() {
        AppRun.signUp("80003301")
        val main = DeviceRun.start("80003300", "W2003301")
        DeviceRun.waitText(main, "Aroma Pro Wi-Fi 3301")
        main.findViewById<android.view.View>(R.id.device_auth).performClick()
        val auth = AppRun.next(main)
        // Picks the one-day duration before the account is sent.
        DeviceRun.tap(auth, "1 day")
        account(auth, "80003301")
        AppRun.waitUntil("the authorise screen closes") { auth.isFinishing }
        assertTrue(DeviceRun.post("80003301", "amosFragrance/search.do").contains("W2003301"))

        DeviceRun.tap(main, main.getString(R.string.me))
        DeviceRun.tap(main, main.getString(R.string.authorized_record))
        val records = AppRun.next(main)
        DeviceRun.waitText(records, "Aroma Pro Wi-Fi 3301")
        // Cancel on the record asks for confirmation; the confirm button is read by id and tapped
        // by its label. The receiver must then lose the SN from its search reply.
        DeviceRun.tap(records, records.getString(R.string.cancel))
        Screen.tapInDialog(Screen.dialog().findViewById<android.widget.TextView>(R.id.btn_confirm).text.toString())
        AppRun.waitUntil("the record goes") { !DeviceRun.texts(records).contains("Aroma Pro Wi-Fi 3301") }
        assertFalse(DeviceRun.post("80003301", "amosFragrance/search.do").contains("W2003301"))
    }
}
