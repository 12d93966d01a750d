/*
 * Works the group settings screens that act on all members at once: batch authorisation to one
 * account and batch transfer to another, plus a check on which fragment stays visible after going
 * back. settings opens the group named Shared from the groups tab, and send fills and submits the
 * shared account form there. visible lists the classes of the fragments now shown. Group setup is
 * done by direct server posts, and results are read back from the authorisation list,
 * groupManage.do and search.do.
 */
package com.galdavel.fragrance.group

import android.widget.EditText
import com.galdavel.fragrance.AppRun
import com.galdavel.fragrance.R
import com.galdavel.fragrance.StandInApplication
import com.galdavel.fragrance.group.GroupRun.click
import com.galdavel.fragrance.group.GroupRun.clickRow
import com.galdavel.fragrance.group.GroupRun.waitFor
import com.galdavel.fragrance.ui.fragment.basic.AreaFragment
import com.galdavel.fragrance.ui.fragment.device.timer.TimerListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A whole group authorised to another user, then transferred to a third. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class GroupShareTest {
    /** Opens the group's settings and the screen [item] starts there, types [account] and sends it. */
    private fun send(main: android.app.Activity, item: Int, account: String): android.app.Activity {
        val group = settings(main)
        click(group, item)
        GroupRun.shown<EditText>(group, R.id.et_account).setText(account)
        // Cleared just before sending, so a later wait for the done toast can only be met by this
        // request's reply.
        ShadowToast.reset()
        click(group, R.id.btn_authorized)
        return group
    }

    /**
     * Keeps the fragment manager's order, so a one-element list means exactly one fragment is
     * visible.
     */
    private fun visible(activity: android.app.Activity) =
        (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass }

    /** Opens the group "Shared" and its settings. */
    private fun settings(main: android.app.Activity): android.app.Activity {
        click(main, R.id.radio_group)
        waitFor(main, "Shared")
        clickRow(main, "Shared")
        val group = AppRun.next(main)
        click(group, R.id.other)
        return group
    }

    @Test
    fun screenOpenedAfterBackHidesTheOneBelow() {
        val main = GroupRun.logInWith("7450000011")
        GroupRun.post("amosFragrance/addGroup.do", GroupRun.cookie, "groupName" to "Shared")
        val group = settings(main)
        click(group, R.id.add_device)
        // After backing out of add_device, opening batch_timer must leave only the timer list
        // visible, with the add-device screen no longer shown below it.
        group.onBackPressed()
        AppRun.idle()
        click(group, R.id.batch_timer)
        assertEquals(listOf(TimerListFragment::class.java), visible(group))
    }

    @Test
    fun authoriseThenTransferTheGroup() {
        AppRun.signUp("7450000002")
        AppRun.signUp("7450000003")
        val main = GroupRun.logInWith("7450000001", "W2007451", "W2007452")
        GroupRun.post("amosFragrance/addGroup.do", GroupRun.cookie, "groupName" to "Shared")
        val gid = Regex("\"gid\":(\\d+)").find(GroupRun.post("amosFragrance/groupManage.do", GroupRun.cookie))!!.groupValues[1]
        // Gathers every nid in the account's search reply, here the two claimed devices, and joins
        // them with commas for groupAddDevice.
        val nids = Regex("\"nid\":(\\d+)").findAll(GroupRun.post("amosFragrance/search.do", GroupRun.cookie)).map { it.groupValues[1] }.toList()
        GroupRun.post("amosFragrance/groupAddDevice.do", GroupRun.cookie, "gid" to gid, "nids" to nids.joinToString(","))

        val wrong = send(main, R.id.batch_authorization, "12")
        assertTrue(GroupRun.dialogShows(wrong.getString(R.string.login_phone_prompt)))
        ShadowDialog.getLatestDialog().dismiss()
        // The area code control must show AreaFragment alone; back then returns to the account
        // form.
        click(wrong, R.id.area_code)
        assertEquals(listOf(AreaFragment::class.java), visible(wrong))
        wrong.onBackPressed()
        AppRun.idle()
        GroupRun.shown<EditText>(wrong, R.id.et_account).setText("7450000002")
        click(wrong, R.id.btn_authorized)
        AppRun.waitUntil("the authorisation") { ShadowToast.getTextOfLatestToast() == wrong.getString(R.string.done) }
        val records = GroupRun.post("amosAuthorization/list.do", GroupRun.cookie)
        // The record list must hold each member nid and the receiving account; the reply itself is
        // the failure message.
        assertTrue(records, nids.all { records.contains("\"nid\":$it") } && records.contains("7450000002"))

        val group = send(main, R.id.batch_transfer, "7450000003")
        AppRun.waitUntil("the transfer") { ShadowToast.getTextOfLatestToast() == group.getString(R.string.done) }
        // After the transfer the group is gone from the owner's groupManage.do, and the owner's
        // search reply has an empty data list.
        assertFalse(GroupRun.post("amosFragrance/groupManage.do", GroupRun.cookie).contains("Shared"))
        assertTrue(GroupRun.post("amosFragrance/search.do", GroupRun.cookie).contains("\"data\":[]"))
    }
}
