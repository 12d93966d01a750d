/*
 * Drives the map screens under Robolectric against the local server started by StandInApplication,
 * without going through the app's own client for setup. logInHolding registers an account, places
 * a device at given coordinates, gives it a nickname through the private post helper, grants
 * location, fakes a GPS fix, installs a package named like Google Maps, and then logs in and opens
 * the map tab. mapOfMyDevices then opens the Gaode map through the activity's private navigation
 * field and polls until its markers appear as child views. The Google map tests build a GoogleMap
 * from Proxy delegates through googleMap and proxy and feed it to the fragment by hand. Every post
 * to the server logs in again through token to get a fresh session.
 */
package com.galdavel.fragrance.map

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.galdavel.fragrance.AppRun
import com.galdavel.fragrance.R
import com.galdavel.fragrance.StandInApplication
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.ui.fragment.main.GaoDeMapFragment
import com.galdavel.fragrance.ui.fragment.main.GoogleMapFragment
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.internal.maps.zzx
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.vallato.framework.ui.FragmentNavigation
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * The map of my devices (markers from the stand-in server, the popup's actions)
 * and one device's map with the daylight-saving switch. The app runs outside China here (in China
 * ServiceApi sends everything to its fixed host), so the map tab opens GoogleMapFragment; the
 * Gaode map is opened by MainActivity's own navigation. Robolectric never calls getMapAsync back,
 * so the Google map is handed a GoogleMap over a Proxy delegate through onMapReady.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class MapJobsTest {
    @Test
    fun mapTabShowsMyDevicesAndThePopupOpensDeviceAuthoriseAndNavigation() {
        // Each test uses its own account and serial, so the server data of one test never matches
        // another's.
        val main = mapOfMyDevices("1100001", "W2001101", 22.61, 114.11)
        val marker = markers(main).last()
        tap(marker)
        // The popup writes the nickname after a full-width colon, so the expected text uses the
        // same character.
        assertTrue(texts(popup()).contains(main.getString(R.string.nick_name) + "：Map 1101"))
        popup().contentView.findViewById<View>(R.id.navigation).performClick()
        val navigate = shadowOf(main).nextStartedActivity
        // The navigation intent carries the device's own coordinates with mode w; 22.61,114.11 are
        // the values logInHolding gave the server.
        assertEquals("google.navigation:q=22.61,114.11&mode=w", navigate.dataString)
        // The intent targets the maps package, which logInHolding installs into the package
        // manager.
        assertEquals("com.google.android.apps.maps", navigate.`package`)
        // The marker is tapped again before each action, so popup() returns the popup shown for
        // that action.
        tap(marker)
        popup().contentView.findViewById<View>(R.id.authorized).performClick()
        val auth = shadowOf(main).nextStartedActivity
        // The authorise action starts a host activity that gets the fragment class in the "CLASS"
        // extra.
        assertEquals("com.galdavel.fragrance.ui.fragment.device.AuthFragment", (auth.getSerializableExtra("CLASS") as Class<*>).name)
        tap(marker)
        popup().contentView.findViewById<View>(R.id.details).performClick()
        val device = shadowOf(main).nextStartedActivity
        assertEquals("com.galdavel.fragrance.ui.activity.device.DeviceActivity", device.component!!.className)
        assertEquals("W2001101", (device.getSerializableExtra("DEVICE") as DeviceVo).sn)
    }

    @Test
    fun deviceMapShowsItsPlaceAndTheDaylightSwitchReachesTheServer() {
        val main = mapOfMyDevices("1100002", "W2001102", 22.62, 114.12)
        tap(markers(main).last())
        popup().contentView.findViewById<View>(R.id.details).performClick()
        val details = AppRun.next(main) as FragmentActivity
        val list = details.findViewById<RecyclerView>(R.id.recycler_view)
        // Robolectric does not lay out on its own; measuring and laying out 480 by 4000 pixels
        // makes the list bind its rows, so the view holder for position 7 exists instead of being
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        list.findViewHolderForAdapterPosition(7)!!.itemView.performClick() // the location row (under the header)
        AppRun.idle()
        // single() fails the test if no Google map fragment, or more than one, was added.
        val fragment = details.supportFragmentManager.fragments.filterIsInstance<GoogleMapFragment>().single()
        val added = ArrayList<MarkerOptions>()
        // added collects each MarkerOptions the fragment passes to addMarker, so the device's
        // position can be checked.
        fragment.onMapReady(googleMap(added))
        // A delta of 1e-9 lets doubles that came through the server and the marker options compare
        // as equal.
        assertEquals(22.62, added.single().position.latitude, 1e-9)
        assertEquals(114.12, added.single().position.longitude, 1e-9)
        assertTrue(AppRun.texts(fragment.requireView()).contains(details.getString(R.string.cancel))) // the close button's word
        fragment.requireView().findViewById<View>(R.id.radio_daylight).performClick()
        // The screen updates the DeviceVo held in its own intent, so polling its summerTime shows
        // when the server answered.
        AppRun.waitUntil("the daylight-saving answer") { (details.intent.getSerializableExtra("DEVICE") as DeviceVo).summerTime }
        val token = token("1100002")
        val nid = (details.intent.getSerializableExtra("DEVICE") as DeviceVo).nid
        // The server's copy must hold the new value too, read with a fresh token.
        assertTrue(JSONObject(post("amosFragrance/amosFragrance.do", token, "nid" to nid)).getJSONObject("data").getBoolean("summerTime"))
    }

    @Test
    fun googleMapTabShowsMyDevicesAsMarkersThatOpenThePopup() {
        // This test stays on the Google map tab and does not open the Gaode map.
        val main = logInHolding("1100003", "W2001103", 22.63, 114.13)
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<GoogleMapFragment>().single()
        val markers = ArrayList<Marker>()
        // The camera is placed on the device, because getCameraPosition in googleMap uses camera!!
        // and would throw with none.
        fragment.onMapReady(googleMap(ArrayList(), markers, LatLng(22.63, 114.13)))
        // Locating needs Google Play services (LocationUtils), absent under Robolectric: the camera idle
        // the map reports once it has moved is called here.
        fragment.onCameraIdle()
        // The markers arrive after a server load, so the test polls for them.
        AppRun.waitUntil("the markers") { markers.isNotEmpty() }
        // The fragment tags each marker with its DeviceVo; the zzx proxy in googleMap keeps that
        // tag so it can be read back here.
        val mine = markers.single { (it.tag as DeviceVo).sn == "W2001103" }
        fragment.onMarkerClick(mine)
        // Gives the popup time to show before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(texts(popup()).contains(main.getString(R.string.nick_name) + "：Map 1103"))
    }

    /** Registers [account] holding device [sn] at lat/lng, logs in, checks the map tab's choice and opens the Gaode map. */
    private fun mapOfMyDevices(account: String, sn: String, lat: Double, lng: Double): Activity {
        val main = logInHolding(account, sn, lat, lng)
        // getDeclaredField only sees fields declared on main's own class, and isAccessible is
        // needed because the field is not public.
        val field = main.javaClass.getDeclaredField("navigation").apply { isAccessible = true }
        (field.get(main) as FragmentNavigation).openFragment(GaoDeMapFragment::class.java, null)
        // An 8-second deadline; each round idles the main looper 500 ms of fake time and sleeps 20
        // ms of real time, so server replies on other threads can arrive. After the deadline it
        // returns even with no markers, and a caller's last() then throws.
        val end = System.currentTimeMillis() + 8000
        while (markers(main).isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        return main
    }

    /** Registers [account] holding device [sn] at lat/lng (a location fix beside it), logs in and taps the map tab. */
    private fun logInHolding(account: String, sn: String, lat: Double, lng: Double): FragmentActivity {
        AppRun.signUp(account)
        // The device is claimed with the given coordinates, which the map markers and the
        // navigation intent later show.
        post("amosFragrance/queryBySn.do", token(account), "sn" to sn, "lat" to lat, "lng" to lng)
        // The nickname is "Map " plus the serial's last four characters, for example W2001101
        // gives "Map 1101", which the popup checks.
        post("amosFragrance/nickname.do", token(account), "nid" to nid(account, sn), "nickname" to "Map " + sn.takeLast(4))
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The simulated fix is 0.001 degrees north of the device, so the user's position and the
        // device's differ.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat + 0.001; longitude = lng; time = System.currentTimeMillis() })
        // Installing this package lets the navigation intent aimed at it be started.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.android.apps.maps"
            applicationInfo = ApplicationInfo().apply { packageName = "com.google.android.apps.maps" }
        })
        val main = AppRun.logIn(account) as FragmentActivity
        main.findViewById<View>(R.id.radio_map).performClick()
        AppRun.idle()
        // Outside China the map tab must show GoogleMapFragment, which the Google tests then take
        // from the fragment manager.
        assertTrue(main.supportFragmentManager.fragments.any { it is GoogleMapFragment && it.isVisible })
        return main
    }

    /** A tap, then a frame for the data binding to bind the click. */
    private fun tap(view: View) {
        // performClick alone does not run work that the click posts to the main looper.
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun markers(main: Activity): List<View> {
        // The markers are the child views of the map view; before that view exists the list is
        // empty, which keeps the poll in mapOfMyDevices going.
        val map = main.findViewById<MyWebView>(R.id.map_view) ?: return emptyList()
        return (0 until map.childCount).map { map.getChildAt(it) }
    }

    /**
     * The !! fails the test when no popup has been shown yet.
     */
    private fun popup(): PopupWindow = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!

    private fun texts(popup: PopupWindow) = AppRun.texts(popup.contentView)

    /** A GoogleMap over a Proxy delegate that keeps the added markers' options; the map factories get Proxy delegates too. */
    private fun googleMap(added: MutableList<MarkerOptions>, markers: MutableList<Marker> = ArrayList(), camera: LatLng? = null): GoogleMap {
        // The static factories are given Proxy delegates whose calls return an ObjectWrapper of
        // their arguments, so camera and bitmap factory calls from the fragment return a value
        // here.
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate::class.java) { _, args -> ObjectWrapper.wrap(args) })
        BitmapDescriptorFactory.zza(proxy(zzi::class.java) { _, args -> ObjectWrapper.wrap(args) })
        return GoogleMap(proxy(IGoogleMapDelegate::class.java) { name, args ->
            if (name == "addMarker") {
                // Each addMarker records its options and returns a new Marker over its own zzx
                // proxy.
                added.add(args[0] as MarkerOptions)
                var tag: IObjectWrapper? = null
                // Each marker keeps its own tag: a call with one IObjectWrapper argument stores it
                // and returns null, and any other call returns the stored tag, which proxy
                // replaces with a default when the types differ.
                proxy(zzx::class.java) { _, a -> if (a.size == 1 && a[0] is IObjectWrapper) { tag = a[0] as IObjectWrapper; null } else tag }
                    .also { markers.add(Marker(it)) }
            } else if (name == "getCameraPosition") CameraPosition(camera!!, 14f, 0f, 0f)
            else if (name == "getUiSettings") proxy(IUiSettingsDelegate::class.java) { _, _ -> null }
            else null
        })
    }

    /**
     * Each proxy answers hashCode, equals and toString by identity and type name, so proxies can
     * sit in collections and print.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, a ->
            val args = a ?: arrayOf()
            when (method.name) {
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === args[0]
                "toString" -> type.name
                else -> answer(method.name, args).takeIf { method.returnType.isInstance(it) } ?: when (method.returnType) {
                    // Returning null from a proxy method typed with a primitive would throw
                    // NullPointerException, hence these defaults.
                    java.lang.Boolean.TYPE -> false
                    Integer.TYPE -> 0
                    java.lang.Float.TYPE -> 0f
                    else -> null
                }
            }
        } as T

    /**
     * Each call logs in again with areaCode 852 and takes the token from data, so every post gets
     * a fresh session.
     */
    private fun token(account: String): String = JSONObject(
        post("login.do", null, "areaCode" to "852", "username" to account, "password" to "secret1", "platform" to 0)
    ).getJSONObject("data").getString("token")

    /**
     * first throws NoSuchElementException if the account's map list lacks sn.
     */
    private fun nid(account: String, sn: String): Long {
        val list = JSONObject(post("amosFragrance/myAmosFragrancesForMap.do", token(account))).getJSONArray("data")
        return (0 until list.length()).map { list.getJSONObject(it) }.first { it.getString("sn") == sn }.getLong("nid")
    }

    /**
     * Values are URL-encoded and keys are sent as given; with a null token no cookie is sent.
     * Reading inputStream throws IOException when the server answers with an error status.
     */
    private fun post(path: String, token: String?, vararg fields: Pair<String, Any>): String {
        val connection = URL("http://127.0.0.1:${StandInApplication.server.port()}/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        if (token != null) connection.setRequestProperty("Cookie", "token=$token")
        connection.outputStream.use { out -> out.write(fields.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second.toString(), "UTF-8") }.toByteArray()) }
        return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }
}
