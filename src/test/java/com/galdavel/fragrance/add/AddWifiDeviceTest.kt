/*
 * Walks the add-device flow from the home tab through the mode dialog, the Wi-Fi password screen
 * and provisioning, with Wi-Fi, location, permissions and network callbacks faked through
 * Robolectric shadows. Stubs from devicestub listen on local ports, and the esptouch.* and ap.*
 * system properties point the app's provisioning at them. Calls go in order: openAddDevice, then
 * typeWifi, then deviceScreen or failTip; joinHotspot bundles the first two with the hotspot join.
 * Success ends in DeviceActivity with the stub holding the typed SSID and password; failure ends
 * in the tip for an error index. Cleanups queued in closers run after each test.
 */
package com.galdavel.fragrance.add

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.galdavel.fragrance.AppRun
import com.galdavel.fragrance.R
import com.galdavel.fragrance.StandInApplication
import devicestub.EspTouchDevice
import devicestub.HotspotDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiInfo
import java.net.InetAddress
import java.time.Duration
import android.os.Looper

/** A Wi-Fi device added through its hotspot or by EspTouch, from the home tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class AddWifiDeviceTest {
    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val wifi get() = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
    /**
     * Cleanups run by close in the order added; JUnit makes a new instance per test, so the list
     * starts empty each time.
     */
    private var closers = ArrayList<() -> Unit>()

    @After
    fun close() = closers.forEach { it() }

    /**
     * Replaces the phone's connection info; networkId -1 is Android's value for no configured
     * network.
     */
    private fun join(ssid: String, bssid: String = "11:22:33:44:55:66", networkId: Int = 1) {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid)
        shadowOf(info).setBSSID(bssid)
        shadowOf(info).setNetworkId(networkId)
        shadowOf(wifi).setConnectionInfo(info)
    }

    /** Lets frames and short delays pass, so bindings set their click listeners. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Logs in, taps the home tab's add button and picks [mode] in the mode dialog; returns AddDeviceActivity. */
    private fun openAddDevice(account: String, mode: Int): Activity {
        // Grants location and Bluetooth permissions and turns GPS on before the flow, so its
        // permission and location checks pass.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
        )
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Wi-Fi is on and joined to Home net before logging in, which is the name typeWifi waits
        // for by default.
        @Suppress("DEPRECATION") wifi.isWifiEnabled = true
        join("Home net")
        AppRun.signUp(account)
        val main = AppRun.logIn(account)
        main.findViewById<View>(R.id.add_wifi).performClick()
        val add = AppRun.next(main)
        settle()
        // The mode argument maps 1 to compatible (used for the hotspot tests), 2 to smart
        // (EspTouch) and any other value to Bluetooth.
        add.findViewById<View>(R.id.device_mode).performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(
            when (mode) { 1 -> R.id.compatible_mode; 2 -> R.id.smart_mode; else -> R.id.bluetooth_mode }
        ).performClick()
        // The confirm box is ticked before Next; settle then lets the Wi-Fi screen appear.
        add.findViewById<View>(R.id.check_confirm).performClick()
        add.findViewById<View>(R.id.btn_next).performClick()
        settle()
        return add
    }

    /** On the Wi-Fi screen: the phone's network is shown, the password is typed, Next. */
    private fun typeWifi(add: Activity, password: String, ssid: String = "Home net") {
        // The broadcast lets the screen refresh its network name; the wait fails unless the shown
        // name contains ssid.
        app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION))
        AppRun.waitUntil("the Wi-Fi name") { add.findViewById<TextView>(R.id.wifi_name)?.text?.contains(ssid) == true }
        // The password field and Next are found inside the Wi-Fi screen, because the earlier
        // screen also has a btn_next.
        val screen = add.findViewById<View>(R.id.wifi_name).parent as View
        screen.findViewById<EditText>(R.id.edit_password).setText(password)
        settle()
        screen.findViewById<View>(R.id.btn_next).performClick()
        settle()
    }

    private fun deviceScreen(add: Activity, timeoutMs: Long = 10000): Activity {
        // peek leaves the started intent queued, so AppRun.next can still take it.
        AppRun.waitUntil("DeviceActivity", timeoutMs) { shadowOf(add).peekNextStartedActivity() != null }
        return AppRun.next(add)
    }

    /** The failure tip for [code] shows; confirming it goes back to the Wi-Fi screen. */
    private fun failTip(add: Activity, code: Int) {
        // code indexes smart_error_array; the tests pass 5 for EspTouch and 3 for the hotspot.
        val tip = add.resources.getStringArray(R.array.smart_error_array)[code]
        AppRun.waitUntil("the tip \"$tip\"", 20000) {
            // Looks for the tip's full text among the dialog's views; 20 s allows for the
            // provisioning timeout before the failure shows.
            ShadowDialog.getLatestDialog()?.let { AppRun.texts(it.window!!.decorView).contains(tip) } == true
        }
        // The confirm button comes from the framework library's dialog, hence its R class.
        ShadowDialog.getLatestDialog().findViewById<View>(com.vallato.framework.R.id.btn_confirm).performClick()
        AppRun.waitUntil("the Wi-Fi screen") { add.findViewById<View>(R.id.wifi_name)?.isShown == true }
    }

    /**
     * Binds a UDP socket on any free port and closes it, giving a port with no listener for the
     * no-device tests.
     */
    private fun freePort() = java.net.DatagramSocket().use { it.localPort }

    @Test
    fun nextWithoutWifiShowsTheTip() {
        val add = openAddDevice("9001702", 1)
        // Rejoins as Cafe with networkId -1 after the flow is open, so the screen shows Cafe while
        // the phone counts as not on Wi-Fi.
        join("Cafe", networkId = -1)
        typeWifi(add, "pass1702", "Cafe")
        val tip = AppRun.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(tip.toString(), tip.contains(add.getString(R.string.not_wifi_tips)))
        // No activity started, so the flow stayed on the Wi-Fi screen.
        assertTrue(shadowOf(add).peekNextStartedActivity() == null)
    }

    @Test
    fun espTouchSendsTheNetworkAndRegistersTheDevice() {
        // The stub's port reaches the app through esptouch.port, set before the flow starts.
        val device = EspTouchDevice(byteArrayOf(0x18, 0xFE.toByte(), 0x34, 1, 2, 3)).also { closers.add(it::close) }
        System.setProperty("esptouch.port", device.port().toString())
        val add = openAddDevice("9001801", 2)
        typeWifi(add, "pass1801")
        val screen = deviceScreen(add)
        assertEquals("Home net", device.ssid)
        assertEquals("pass1801", device.password)
        assertEquals("com.galdavel.fragrance.ui.activity.device.DeviceActivity", screen.javaClass.name)
    }

    @Test
    fun espTouchWithNoDeviceEndsInItsTip() {
        System.setProperty("esptouch.port", freePort().toString())
        // A 1.5 s timeout keeps the failing search short; it is cleared afterwards so other tests
        // get the default.
        System.setProperty("esptouch.timeout", "1500")
        closers.add { System.clearProperty("esptouch.timeout") }
        val add = openAddDevice("9001802", 2)
        typeWifi(add, "pass1802")
        failTip(add, 5)
    }

    /** In hotspot mode, types the Wi-Fi and lets the phone join the hotspot of a device at [port]; returns AddDeviceActivity. */
    private fun joinHotspot(account: String, password: String, port: Int): Activity {
        // Hotspot traffic goes to loopback at port; ap.localPort 0 lets the system choose the
        // local port.
        System.setProperty("ap.host", InetAddress.getLoopbackAddress().hostAddress!!)
        System.setProperty("ap.port", port.toString())
        System.setProperty("ap.localPort", "0")
        // The device's hotspot appears in the scan results under this SSID and BSSID.
        shadowOf(wifi).setScanResults(listOf(ScanResult().apply { SSID = "AMOS aroma"; BSSID = "aa:bb:cc:dd:ee:ff" }))
        val add = openAddDevice(account, 1)
        typeWifi(add, password)
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // The app's network request shows up as a registered callback; only then does the phone
        // switch to the hotspot.
        AppRun.waitUntil("the hotspot request") { connectivity.networkCallbacks.isNotEmpty() }
        join("AMOS aroma", "aa:bb:cc:dd:ee:ff")
        // The phone joins the hotspot; the app then opens its socket to the device
        connectivity.networkCallbacks.first().onAvailable(ShadowNetwork.newInstance(7))
        return add
    }

    @Test
    fun hotspotWithNoDeviceEndsInItsTip() {
        // freePort has no listener, so the hotspot exchange fails with tip 3.
        failTip(joinHotspot("9001703", "pass1703", freePort()), 3)
    }

    @Test
    fun hotspotSendsTheNetworkAndRegistersTheDevice() {
        val device = HotspotDevice("A0B1C2D3E4F5").also { closers.add(it::close) }
        val add = joinHotspot("9001701", "pass1701", device.port())
        // Once the stub has acknowledged, the phone rejoins Home net so a validated network is
        // back for the registration.
        AppRun.waitUntil("the device's acknowledgement") { device.acknowledged }
        join("Home net")
        // The code waits up to 18 s for a validated network before it registers the device
        val screen = deviceScreen(add, 30000)
        assertEquals("Home net", device.ssid)
        assertEquals("pass1701", device.password)
        assertEquals("com.galdavel.fragrance.ui.activity.device.DeviceActivity", screen.javaClass.name)
    }
}
