/*
 * Drives the Me tab under Robolectric to check adding a staff account, the alarm badge and list, a
 * JPush message reaching the inbox and its details, and saving the push alarm setting. Accounts
 * log in through GroupRun.logInWith, which leaves their session in GroupRun.cookie so the server
 * can be queried as them. meList reaches into MeFragment's adapter, whose data entries hold the
 * unread counts the tests poll: entry 1 for messages and entry 2 for alarms.
 */
package com.galdavel.fragrance.message

import android.content.Intent
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.galdavel.fragrance.AppRun
import com.galdavel.fragrance.R
import com.galdavel.fragrance.StandInApplication
import com.galdavel.fragrance.adapter.main.MeAdapter
import com.galdavel.fragrance.group.GroupRun
import com.galdavel.fragrance.group.GroupRun.click
import com.galdavel.fragrance.group.GroupRun.clickRow
import com.galdavel.fragrance.group.GroupRun.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class StaffAlarmMessageTest {
    /**
     * Waits for the message row, so the Me list has loaded before the caller uses it.
     */
    private fun meTab(account: String, vararg sns: String): android.app.Activity {
        val main = GroupRun.logInWith(account, *sns)
        click(main, R.id.radio_me)
        waitFor(main, main.getString(R.string.message))
        return main
    }

    /**
     * first throws if MeFragment has not been added yet, so callers open the Me tab first.
     */
    private fun meList(main: android.app.Activity) = (main as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
        .first { it is com.galdavel.fragrance.ui.fragment.main.MeFragment }.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as MeAdapter

    @Test
    fun addStaffListed() {
        // The account to add as staff must exist on the server before it is entered.
        AppRun.signUp("1002002")
        val main = meTab("1002001")
        waitFor(main, main.getString(R.string.staff_account_manage))
        clickRow(main, main.getString(R.string.staff_account_manage))
        val staff = AppRun.next(main)
        click(staff, R.id.other)
        click(staff, R.id.btn_authorized)
        // Authorising with the account field still empty must show the phone prompt dialog.
        assertTrue(GroupRun.dialogShows(staff.getString(R.string.login_phone_prompt)))
        ShadowDialog.getLatestDialog().dismiss()
        staff.findViewById<android.widget.EditText>(R.id.et_account).setText("1002002")
        click(staff, R.id.btn_authorized)
        waitFor(staff, "1002002")
        // The server's staff list must hold the new account, not just the screen.
        assertTrue(GroupRun.post("amosStaff/list.do", GroupRun.cookie).contains("1002002"))
    }

    @Test
    fun alarmBadgeAndList() {
        val claim = "G5001001"
        val main = GroupRun.logInWith("1002003", claim)
        val nid = Regex("\"nid\":(\\d+)").find(GroupRun.post("amosFragrance/amosFragrance.do", GroupRun.cookie, "sn" to claim))!!.groupValues[1]
        // A liquid level of 5 puts the device into a low-liquid alarm, which the list shows as
        // "Liquid level low (5%)".
        GroupRun.post("amosFragrance/resetLiquidLevel.do", GroupRun.cookie, "nid" to nid, "liquidLevel" to 5)
        click(main, R.id.radio_me)
        val adapter = meList(main)
        // Entry 2 of the Me list holds the alarm count, the row opened just below.
        AppRun.waitUntil("the alarm badge") { adapter.data[2].count == 1 }
        clickRow(main, main.getString(R.string.alarm))
        val alarms = AppRun.next(main)
        waitFor(alarms, "Liquid level low (5%)")
        // leaving the list (its window goes) reloads the badge, now read
        alarms.windowManager.removeViewImmediate(alarms.window.decorView)
        AppRun.waitUntil("the alarm badge cleared") { adapter.data[2].count == 0 }
    }

    @Test
    fun pushStoredShownAndDetailed() {
        val main = meTab("1002004")
        // The data field is itself JSON sent as an escaped string inside the push, with cType
        // lowLiquid and a reason and solution the details screen shows.
        val push = "{\"type\":\"warning\",\"pTime\":1700000000000,\"data\":\"{\\\"cType\\\":\\\"lowLiquid\\\",\\\"downThreshold\\\":15,\\\"alarmReason\\\":\\\"Oil nearly gone\\\",\\\"alarmSolve\\\":\\\"Refill it\\\"}\"}"
        val context = RuntimeEnvironment.getApplication()
        // The broadcast uses the JPush message action and is limited to the app's package, so the
        // app's own receiver stores the push.
        context.sendBroadcast(Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").setPackage(context.packageName).putExtra("cn.jpush.android.MESSAGE", push))
        AppRun.idle()
        val adapter = meList(main)
        // Entry 1 of the Me list holds the unread message count.
        AppRun.waitUntil("the unread count") { adapter.data[1].count == 1 }
        clickRow(main, main.getString(R.string.message))
        val inbox = AppRun.next(main)
        AppRun.waitUntil("the push in the inbox") { inbox.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount > 0 }
        val list = inbox.findViewById<RecyclerView>(R.id.recycler_view)
        // The first child is the newest push, whose details show its alarmReason and alarmSolve.
        list.getChildAt(0).performClick()
        AppRun.idle()
        waitFor(inbox, "Oil nearly gone")
        assertTrue(GroupRun.shows(inbox, "Refill it"))
    }

    @Test
    fun pushAlarmSettingPersists() {
        val main = meTab("1002005")
        clickRow(main, main.getString(R.string.message))
        val inbox = AppRun.next(main)
        click(inbox, R.id.other)
        val box = inbox.findViewById<CheckBox>(R.id.check_network)
        // Waits for the saved settings to load, unchecked, before the click, so the click turns
        // the setting on.
        AppRun.waitUntil("the settings") { !box.isChecked }
        box.performClick()
        // The server must report type 1 for the saved setting, checked before the box state.
        AppRun.waitUntil("the setting saved") { GroupRun.post("pushMessage/list.do", GroupRun.cookie).contains("\"type\":1") }
        assertTrue(box.isChecked)
    }
}
