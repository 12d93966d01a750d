package com.galdavel.fragrance.device

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.EditText
import com.galdavel.fragrance.AppRun
import com.galdavel.fragrance.R
import com.galdavel.fragrance.StandInApplication
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.huawei.hms.hmsscankit.RemoteView
import com.dalnevik.commons.view.wheelview.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Claim a device by scanning its SN's QR code; the device's timers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "w400dp-h1400dp")
class DeviceScanTimerTest {
    @Test
    fun scanningAnSnClaimsAndOpensTheDevice() {
        // Granted before any screen opens, so no permission prompt stands between the QR code tap
        // and the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES
        )
        val main = DeviceRun.start("80000020")
        DeviceRun.tap(main, main.getString(R.string.qr_code))
        val scan = AppRun.next(main)
        // Encodes the SN as a 240 by 240 QR matrix and paints it pixel by pixel into a bitmap,
        // black for set cells and white otherwise, which is the form RemoteView.onFrame takes.
        val matrix = QRCodeWriter().encode("W2002001", BarcodeFormat.QR_CODE, 240, 240)
        val frame = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        for (x in 0 until 240) for (y in 0 until 240) frame.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        // The frame must be accepted; the device screen is then expected to start from the scan
        // screen.
        assertTrue(RemoteView.onFrame(frame))
        // The device screen starts from the scan screen after some delay, so the test polls for
        // its start intent before taking it.
        AppRun.waitUntil("the device screen") { shadowOf(scan).peekNextStartedActivity() != null }
        val device = AppRun.next(scan)
        DeviceRun.waitText(device, "Aroma Pro Wi-Fi 2001")
        // The account's search reply must now list the scanned SN, showing that the claim happened
        // on the server.
        assertTrue(DeviceRun.post("80000020", "amosFragrance/search.do").contains("W2002001"))
    }

    @Test
    fun timersAreAddedCheckedAndKept() {
        val main = DeviceRun.start("80000028", "W2002801")
        val device = Screen.openDevice(main, "Aroma Pro Wi-Fi 2801")
        DeviceRun.tap(device, "Timer")
        // The first other tap opens the new-timer form and the second confirms it with no name,
        // which must be refused with timer_name_tips.
        Screen.other(device)
        Screen.other(device)
        assertEquals(device.getString(R.string.timer_name_tips), Screen.toast())
        device.findViewById<EditText>(R.id.timer_nickname).setText("Morning")
        // With a name set but open_hour at item 23, confirming must be refused with
        // timer_select_tips instead of saving.
        device.findViewById<WheelView>(R.id.open_hour).currentItem = 23
        Screen.other(device)
        assertEquals(device.getString(R.string.timer_select_tips), Screen.toast())
        device.findViewById<WheelView>(R.id.open_hour).currentItem = 8
        device.findViewById<WheelView>(R.id.close_hour).currentItem = 10
        Screen.other(device)
        DeviceRun.waitText(device, "Morning")
        // Posting the same SN again is used only to read the nid that the server's timer list is
        // keyed by.
        val nid = DeviceRun.claim("80000028", "W2002801")
        // The test pairs close_hour item 10 with a stop of 600 in the server's timer list, so the
        // wait ends once the saved timer arrives.
        AppRun.waitUntil("the timer on the server") {
            DeviceRun.post("80000028", "amosFragrance/timerList.do", "nid" to nid).contains("\"stop\":600")
        }
        // The test stops once deleting the timer raises the delete_timer_one_tips confirmation.
        DeviceRun.waitText(device, device.getString(R.string.delete))
        DeviceRun.tap(device, device.getString(R.string.delete))
        assertTrue(Screen.dialogTexts().contains(device.getString(R.string.delete_timer_one_tips)))
    }
}
