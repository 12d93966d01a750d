package com.galdavel.fragrance.device

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.galdavel.fragrance.AppRun
import com.galdavel.fragrance.R
import com.galdavel.fragrance.StandInApplication
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.db.manager.DeviceManager
import com.galdavel.fragrance.event.device.LocalDeviceEvent
import com.galdavel.fragrance.ui.fragment.main.HomeFragment
import com.galdavel.fragrance.weight.popup.DeviceFilterPopup
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home list shows the server's devices and the locally stored BLE ones, filtered and searched. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class DeviceListTest {
    @Test
    fun homeListsFiltersAndSearchesDevices() {
        val main = DeviceRun.start("80000001", "W2008101", "W2008102")
        DeviceRun.waitText(main, "Aroma Pro Wi-Fi 8101")
        assertTrue(DeviceRun.texts(main).contains("Aroma Pro Wi-Fi 8102"))
        // Stores the device under its mac; the list picks it up only after the event below.
        DeviceManager.get().insert("A4CF12FF0001", DeviceVo().apply { mac = "A4CF12FF0001"; nickname = "Desk BLE"; netMode = 6 })
        EventBus.getDefault().post(LocalDeviceEvent())
        DeviceRun.waitText(main, "Desk BLE")
        AppRun.idle()
        // After idling, the name shows once, so the refresh added no duplicate row.
        assertEquals(1, DeviceRun.texts(main).count { it == "Desk BLE" })

        // Filter: Bluetooth devices only (the local one shows once), then Wi-Fi only, which leaves it out.
        DeviceRun.tap(main, main.getString(R.string.filter))
        val home = (main as FragmentActivity).supportFragmentManager.fragments.first { it is HomeFragment }
        val popup = HomeFragment::class.java.getDeclaredField("filterPopup").apply { isAccessible = true }.get(home) as DeviceFilterPopup
        assertTrue(popup.isShowing)
        // The clickable filter option is the label's parent.
        DeviceRun.find(popup.contentView, "Bluetooth")!!.let { (it.parent as android.view.View).performClick() }
        AppRun.idle()
        DeviceRun.find(popup.contentView, main.getString(R.string.confirm))!!.performClick()
        AppRun.waitUntil("the Wi-Fi devices filtered out") { !DeviceRun.texts(main).contains("Aroma Pro Wi-Fi 8102") }
        // The sleep and idle let any later list update land before counting.
        Thread.sleep(300)
        AppRun.idle()
        // Under the Bluetooth filter the local device still shows exactly once.
        assertEquals(listOf("Desk BLE"), DeviceRun.texts(main).filter { it == "Desk BLE" })
        DeviceRun.tap(main, main.getString(R.string.filter))
        DeviceRun.find(popup.contentView, "Wi-Fi")!!.let { (it.parent as android.view.View).performClick() }
        AppRun.idle()
        DeviceRun.find(popup.contentView, main.getString(R.string.confirm))!!.performClick()
        AppRun.waitUntil("the Wi-Fi devices without the local one") {
            DeviceRun.texts(main).let { !it.contains("Desk BLE") && it.contains("Aroma Pro Wi-Fi 8102") }
        }

        // Search by a part of the name.
        main.findViewById<android.view.View>(R.id.tv_search).performClick()
        val search = AppRun.next(main)
        val field = search.findViewById<EditText>(R.id.et_search)
        field.setText("8102")
        // Fires the field's IME action, as the keyboard's action key would, to start the search.
        field.onEditorAction(field.imeOptions and EditorInfo.IME_MASK_ACTION)
        // Results read as the nick_name string, a full-width colon, then the name.
        DeviceRun.waitText(search, search.getString(R.string.nick_name) + "：Aroma Pro Wi-Fi 8102")
        // The other Wi-Fi device does not contain 8102, so it is absent from the results.
        assertFalse(DeviceRun.texts(search).contains(search.getString(R.string.nick_name) + "：Aroma Pro Wi-Fi 8101"))
    }
}
