package com.galdavel.fragrance.device

import android.content.ClipboardManager
import android.content.Context
import android.widget.EditText
import com.galdavel.fragrance.AppRun
import com.galdavel.fragrance.R
import com.galdavel.fragrance.StandInApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The dashboard of a Wi-Fi device and its settings, each sent to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "w400dp-h1400dp")
class DeviceSettingsTest {
    /**
     * Sign-up, claim and the level seed all happen before logIn, so the first dashboard load
     * already sees them. The name is the fixed prefix plus the SN's last four characters: W2008221
     * gives Aroma Pro Wi-Fi 8221.
     */
    private fun open(account: String, sn: String): Activity2 {
        AppRun.signUp(account)
        val nid = DeviceRun.claim(account, sn)
        // Seeds a level of 45, which the dashboard test looks for as 45% and the reset test moves
        // to 75.
        DeviceRun.post(account, "amosFragrance/resetLiquidLevel.do", "nid" to nid, "liquidLevel" to 45)
        val main = AppRun.logIn(account)
        return Activity2(Screen.openDevice(main, "Aroma Pro Wi-Fi " + sn.takeLast(4)), nid, account)
    }

    class Activity2(val device: android.app.Activity, val nid: Long, val account: String) {
        fun server() = DeviceRun.device(account, nid)
        fun text(s: String) = DeviceRun.waitText(device, s)
        fun field(text: String) {
            // Writes into edit_nick_name of the fragment on top; the rename and oil-name screens
            // both use this id.
            DeviceRun.visibleFragment(device).requireView().findViewById<EditText>(R.id.edit_nick_name).setText(text)
        }
    }

    @Test
    fun dashboardShowsTheServersDevice() {
        val d = open("80000022", "W2008221")
        d.text("45%")
        assertTrue(DeviceRun.texts(d.device).contains("Aroma Pro Wi-Fi 8221"))
    }

    @Test
    fun renameReachesTheServer() {
        val d = open("80000024", "W2008241")
        DeviceRun.tap(d.device, "Device name")
        // An empty name must be refused with the nick_name_hint dialog, which is dismissed before
        // the real name is typed.
        d.field("")
        Screen.other(d.device)
        assertTrue(Screen.dialogTexts().contains(d.device.getString(R.string.nick_name_hint)))
        Screen.dialog().dismiss()
        d.field("Reception")
        Screen.other(d.device)
        d.text("Reception")
        AppRun.waitUntil("the server to hold it") { d.server().contains("\"nickname\":\"Reception\"") }
    }

    @Test
    fun switchOnReachesTheServer() {
        val d = open("80000025", "W2008251")
        DeviceRun.tap(d.device, "Run status")
        // The switch is clicked by its id because it shows no text that tap could find.
        DeviceRun.visibleFragment(d.device).requireView().findViewById<android.view.View>(R.id.iv_switch).performClick()
        AppRun.waitUntil("switched on") { d.server().contains("\"status\":true") }
        Screen.back(d.device)
        // The Run status label's parent is its row; only that row's texts are checked, so a Start
        // elsewhere on screen cannot end the wait.
        val row = DeviceRun.find(d.device.window.decorView, "Run status")!!.parent as android.view.View
        AppRun.waitUntil("the Run status row to read Start") { AppRun.texts(row).contains(d.device.getString(R.string.start)) }
    }

    @Test
    fun liquidLevelResetReachesTheServer() {
        val d = open("80000026", "W2008261")
        DeviceRun.tap(d.device, "Liquid level")
        // The first reset, with no new level picked, must only show liquid_reset_tips; 75% is then
        // picked and reset again.
        DeviceRun.tap(d.device, d.device.getString(R.string.reset))
        assertTrue(Screen.dialogTexts().contains(d.device.getString(R.string.liquid_reset_tips)))
        Screen.dialog().dismiss()
        DeviceRun.tap(d.device, "75%")
        DeviceRun.tap(d.device, d.device.getString(R.string.reset))
        AppRun.waitUntil("level 75") { d.server().contains("\"liquidLevel\":75") }
        Screen.back(d.device)
        // Back on the dashboard, the level shown must follow the server's new value.
        d.text("75%")
    }

    @Test
    fun oilNameReachesTheServer() {
        val d = open("80000027", "W2008271")
        DeviceRun.tap(d.device, "Oil name")
        d.field("Rose")
        Screen.other(d.device)
        d.text("Rose")
        AppRun.waitUntil("the server to hold it") { d.server().contains("\"oilName\":\"Rose\"") }
    }

    @Test
    fun copySnAndDeleteTheDevice() {
        val d = open("80000035", "W2008351")
        // The other control opens a menu dialog; its device_sn entry must show the SN, and copy
        // must put exactly that SN on the clipboard.
        Screen.other(d.device)
        Screen.tapInDialog(d.device.getString(R.string.device_sn))
        assertTrue(Screen.dialogTexts().contains("W2008351"))
        Screen.tapInDialog(d.device.getString(R.string.copy))
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("W2008351", clipboard.primaryClip!!.getItemAt(0).text.toString())
        Screen.other(d.device)
        Screen.tapInDialog(d.device.getString(R.string.delete_device))
        // tapInDialog finds views by label, so the confirm button's own text is read first and
        // then tapped.
        Screen.tapInDialog(Screen.dialog().findViewById<android.widget.TextView>(R.id.btn_confirm).text.toString())
        // Deleting closes the device screen, and the account's search reply must no longer list
        // the SN.
        AppRun.waitUntil("the device screen closes") { d.device.isFinishing }
        assertFalse(DeviceRun.post(d.account, "amosFragrance/search.do").contains("W2008351"))
    }

    @Test
    fun photoFromTheCameraReachesTheServer() {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES
        )
        val d = open("80000023", "W2008231")
        // device_back opens a photo-source popup; PopupUtils keeps it in a private field that is
        // read here by reflection to reach its Camera entry.
        d.device.findViewById<android.view.View>(R.id.device_back).performClick()
        AppRun.idle()
        val popup = com.galdavel.fragrance.utils.PopupUtils::class.java.getDeclaredField("popup").apply { isAccessible = true }
            .get(com.galdavel.fragrance.utils.PopupUtils.get()) as android.widget.PopupWindow
        DeviceRun.find(popup.contentView, "Camera")!!.performClick()
        AppRun.idle()
        val shadow = org.robolectric.Shadows.shadowOf(d.device)
        val photo = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
        // Answers the intent the app started for a result with RESULT_OK and an 8 by 8 bitmap in
        // the data extra, as a camera reply.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("data", photo))
        // Polls until avator holds a non-empty string, showing that the upload reached the server.
        AppRun.waitUntil("the photo on the server") { Regex("\"avator\":\"[^\"]+\"").containsMatchIn(d.server()) }
    }
}
