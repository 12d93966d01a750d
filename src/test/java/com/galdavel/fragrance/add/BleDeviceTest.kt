package com.galdavel.fragrance.add

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dalnevik.ble.BleConstant
import com.dalnevik.ble.BleLeService
import com.dalnevik.ble.BleUtils
import com.dalnevik.commons.view.wheelview.WheelView
import com.galdavel.fragrance.AppRun
import com.galdavel.fragrance.R
import com.galdavel.fragrance.StandInApplication
import com.galdavel.fragrance.bean.device.TimerVo
import com.galdavel.fragrance.device.DeviceRun
import com.galdavel.fragrance.device.Screen
import devicestub.BleDiffuser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiInfo
import java.time.Duration

/** A BLE diffuser given Wi-Fi, connected and registered, and its timers; the BLE frames. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "w400dp-h1400dp")
class BleDeviceTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun phone() {
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
        )
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The system would create the service the screens bind
        val service = Robolectric.buildService(BleLeService::class.java).create().get()
        // Binding BleLeService hands back this instance's binder, so the screens talk to the
        // service created here.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BleLeService::class.java), service.onBind(null))
    }

    /** Screens of earlier tests stay subscribed to the app's event bus; they must not take this test's frames. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Idles the main looper with its clock running, so the code's delayed writes go out. */
    private fun wait(what: String, condition: () -> Boolean) {
        // Uses wall-clock time rather than the looper's clock, so work done off the main looper
        // also counts; gives up after 8 s.
        val end = System.currentTimeMillis() + 8000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /**
     * Rethrows a timeout with the screen's texts appended, so a failure shows what was on screen.
     */
    private fun waitText(activity: Activity, text: String) = try {
        wait("\"$text\"") { DeviceRun.texts(activity).contains(text) }
    } catch (e: AssertionError) {
        throw AssertionError(e.message + " in " + DeviceRun.texts(activity))
    }

    /**
     * The name field of whichever fragment is visible; both the device-name and oil-name edits use
     * it.
     */
    private fun field(activity: Activity) = DeviceRun.visibleFragment(activity).requireView().findViewById<EditText>(R.id.edit_nick_name)

    /** Logs in, opens the BLE screen from the home tab and taps the scanned device; returns BleActivity. */
    private fun connect(account: String, name: String): Pair<Activity, Activity> {
        val main = DeviceRun.start(account)
        main.findViewById<View>(R.id.add_ble).performClick()
        val ble = AppRun.next(main)
        // Waits for the stub's name to appear in the scan list before tapping that row.
        waitText(ble, name)
        DeviceRun.tap(ble, name)
        return main to ble
    }

    @Test
    fun wifiGoesToTheDeviceOverBle() {
        val device = BleDiffuser(app, "C8:FD:19:00:19:01", "AMOS-1901", "AM", "A100", "A1001901", true)
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        @Suppress("DEPRECATION") wifi.isWifiEnabled = true
        // The phone is on Home net so the Wi-Fi screen can show that name later.
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("Home net")
        shadowOf(info).setNetworkId(1)
        shadowOf(wifi).setConnectionInfo(info)
        val main = DeviceRun.start("9190000019")
        main.findViewById<View>(R.id.add_wifi).performClick()
        val add = AppRun.next(main)
        settle()
        add.findViewById<View>(R.id.device_mode).performClick()
        settle()
        // Bluetooth mode sends the Wi-Fi details to the device over BLE.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bluetooth_mode).performClick()
        add.findViewById<View>(R.id.check_confirm).performClick()
        add.findViewById<View>(R.id.btn_next).performClick()
        settle()
        waitText(add, "AMOS-1901")
        // A dropped link shows the tips; their reconnect waits behind the loading dialog until the link answers
        app.sendBroadcast(Intent(BleConstant.ACTION_GATT_DISCONNECTED))
        settle()
        add.findViewById<View>(R.id.turn_on).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        app.sendBroadcast(Intent(BleConstant.ACTION_GATT_CONNECTED))
        settle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        DeviceRun.tap(add, "AMOS-1901")
        // As in the Wi-Fi tests, the broadcast lets the screen pick up the SSID.
        app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION))
        wait("the Wi-Fi name") { add.findViewById<TextView>(R.id.wifi_name)?.text?.contains("Home net") == true }
        val screen = add.findViewById<View>(R.id.wifi_name).parent as View
        screen.findViewById<EditText>(R.id.edit_password).setText("pass1901")
        screen.findViewById<View>(R.id.btn_next).performClick()
        wait("DeviceActivity") { shadowOf(add).peekNextStartedActivity() != null }
        assertEquals("Home net", device.ssid)
        assertEquals("pass1901", device.password)
        assertEquals("com.galdavel.fragrance.ui.activity.device.DeviceActivity", AppRun.next(add).javaClass.name)
        // The search reply holds the MAC without colons, showing the device was registered on the
        // server.
        assertTrue(DeviceRun.post("9190000019", "amosFragrance/search.do").contains("C8FD19001901"))
    }

    @Test
    fun aDeviceIsRegisteredAuthorisedAndControlled() {
        val device = BleDiffuser(app, "C8:FD:19:00:21:01", "AMOS-2101", "AM", "A100", "A1002101", false)
        val (_, ble) = connect("9190000021", "AMOS-2101")
        waitText(ble, "Run status")
        // The stub must have acknowledged by the time Run status shows.
        assertTrue(device.acknowledged)
        val registered = DeviceRun.post("9190000021", "amosFragrance/amosFragrance.do", "nid" to device.nid)
        // Takes the nickname from the server's JSON and waits for the BLE screen to show the same
        // name.
        waitText(ble, Regex("\"nickname\":\"([^\"]+)\"").find(registered)!!.groupValues[1])
        DeviceRun.tap(ble, "Run status")
        ble.findViewById<View>(R.id.iv_switch).performClick()
        // The switch writes to the device; the stub's on flag changes once that write arrives.
        wait("the device switched on") { device.on }
        Screen.back(ble)
        // Back on the device page, the start label shows again.
        waitText(ble, ble.getString(R.string.start))
        DeviceRun.tap(ble, "Device name")
        field(ble).setText("Desk")
        Screen.other(ble)
        waitText(ble, "Oil name")
        waitText(ble, "Desk")
        DeviceRun.tap(ble, "Oil name")
        field(ble).setText("Cedar")
        Screen.other(ble)
        waitText(ble, "Cedar")
        val server = DeviceRun.post("9190000021", "amosFragrance/amosFragrance.do", "nid" to device.nid)
        // The server record holds both edits, so the renames reached the server, not only the
        // screen.
        assertTrue(server, server.contains("\"nickname\":\"Desk\"") && server.contains("\"oilName\":\"Cedar\""))
    }

    @Test
    fun aRefusedAuthorisationShowsItsTip() {
        val device = BleDiffuser(app, "C8:FD:19:00:21:02", "AMOS-2102", "AM", "A100", "A1002102", false)
        // authResult 1 makes the stub refuse authorisation, which the app answers with the
        // no_ble_permission_device tip.
        device.authResult = 1
        connect("9190000022", "AMOS-2102")
        wait("the tip") { ShadowDialog.getLatestDialog()?.let { Screen.dialogTexts() }?.contains(app.getString(R.string.no_ble_permission_device)) == true }
    }

    @Test
    fun aDeviceOfAnotherAccountIsRefusedAndKept() {
        BleDiffuser(app, "C8:FD:19:00:21:03", "AMOS-2103", "AM", "A100", "A1002103", false)
        AppRun.signUp("9190000023")
        // The first account claims the device; before records its server state to compare after
        // the refused connect.
        val nid = DeviceRun.claim("9190000023", "A1002103")
        val before = DeviceRun.device("9190000023", nid)
        connect("9190000024", "AMOS-2103")
        wait("the tip") { ShadowDialog.getLatestDialog()?.let { Screen.dialogTexts() }?.contains("This device is bound to another account.") == true }
        // The refused connect left the first account's record unchanged.
        assertEquals(before, DeviceRun.device("9190000023", nid))
    }

    @Test
    fun aBleOnlyDeviceIsKeptLocallyAndGetsTimers() {
        val device = BleDiffuser(app, "C8:FD:19:00:29:01", "AMOS-2901", "AM", "A000", "A0002901", true)
        val (main, ble) = connect("9190000029", "AMOS-2901")
        waitText(ble, "Timer")
        // The device also appears in the home list of main, not only on the BLE screen.
        waitText(main, "AMOS-2901")
        DeviceRun.tap(ble, "Device name")
        field(ble).setText("Shelf")
        Screen.other(ble)
        // The rename goes over BLE to the stub, and the home list then shows it too.
        wait("the name on the device") { device.deviceName == "Shelf" }
        waitText(main, "Shelf")
        DeviceRun.tap(ble, "Timer")
        Screen.other(ble)
        // Hours 8 and 10 are set directly on the wheels; the list then shows 08:00-10:00.
        ble.findViewById<WheelView>(R.id.open_hour).currentItem = 8
        ble.findViewById<WheelView>(R.id.close_hour).currentItem = 10
        Screen.other(ble)
        wait("the timer in the list") { DeviceRun.texts(ble).any { it.contains("08:00-10:00") } }
        // Wraps the stub's first stored timer record in the same frame as below and parses it; 8 h
        // and 10 h give 8 × 60 = 480 and 10 × 60 = 600 minutes.
        val timer = TimerVo.getTimers(BleUtils.getBytes(byteArrayOf(1, 0) + device.timers[0], 0x88.toByte()))[0]
        assertEquals(480 to 600, timer.start to timer.stop)
    }

    @Test
    fun timerRecordsAreReadLittleEndian() {
        // Read low byte first, E0 01 gives 0x01E0 = 480 and 58 02 gives 0x0258 = 600, matching the
        // asserted start and stop; the last four bytes give the asserted id 1000000.
        val record = byteArrayOf(12, 0, 0xE0.toByte(), 1, 0x58, 2, 30, 0, 120, 0, 0x40, 0x42, 0x0F, 0)
        val timers = TimerVo.getTimers(BleUtils.getBytes(byteArrayOf(1, 0) + record, 0x88.toByte()))
        // One 14-byte record yields exactly one timer.
        assertEquals(1, timers.size)
        val t = timers[0]
        assertEquals(listOf(12, 480, 600, 30, 120), listOf(t.mode, t.start, t.stop, t.run, t.suspend))
        assertEquals(1000000L, t.timerId)
    }
}
