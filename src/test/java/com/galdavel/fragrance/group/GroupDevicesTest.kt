/*
 * Exercises one group's screen: adding and removing member devices, switching them all on,
 * renaming and deleting the group, and saving a group timer and oil name. openGroup creates the
 * group through the server, opens it from the groups tab and keeps the home activity in main for
 * later checks. Actions are confirmed with the other control, and the test waits for the done
 * toast. Results are then read back from groupManage.do or getGroupTimerList.do, not only from the
 * screen.
 */
package com.galdavel.fragrance.group

import android.widget.CheckBox
import com.galdavel.fragrance.AppRun
import com.galdavel.fragrance.R
import com.galdavel.fragrance.StandInApplication
import com.galdavel.fragrance.group.GroupRun.click
import com.galdavel.fragrance.group.GroupRun.clickRow
import com.galdavel.fragrance.group.GroupRun.input
import com.galdavel.fragrance.group.GroupRun.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class GroupDevicesTest {
    /**
     * Set by openGroup; renameThenDeleteGroup reads the home list and its index bar from it after
     * the group screen closes.
     */
    private lateinit var main: android.app.Activity

    private fun openGroup(account: String, name: String, vararg sns: String): android.app.Activity {
        main = GroupRun.logInWith(account, *sns)
        // Created through the server before the groups tab opens, so the list already shows it
        // when the tab loads.
        GroupRun.post("amosFragrance/addGroup.do", GroupRun.cookie, "groupName" to name)
        click(main, R.id.radio_group)
        waitFor(main, name)
        clickRow(main, name)
        return AppRun.next(main)
    }

    /** Confirms the selection, waits for the server's answer, then goes back to the group's devices. */
    private fun doneThenBack(activity: android.app.Activity) {
        // Cleared first so the wait can only be met by a done toast from this confirm, not one
        // left from earlier.
        ShadowToast.reset()
        click(activity, R.id.other)
        AppRun.waitUntil("the reply") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.done) }
        back(activity)
    }

    private fun back(activity: android.app.Activity) {
        // Uses the activity's own back handling instead of a title bar control to leave the
        // selection screen.
        activity.onBackPressed()
        AppRun.idle()
    }

    /**
     * Collects every shown CheckBox depth-first; its size tells when the device list has loaded,
     * e.g. two claimed devices give two.
     */
    private fun checkBoxes(activity: android.app.Activity): List<CheckBox> {
        val out = ArrayList<CheckBox>()
        fun walk(v: android.view.View) {
            if (v is CheckBox && v.isShown) out.add(v)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    @Test
    fun addDevicesSwitchAllThenRemove() {
        val group = openGroup("1001002", "Ops", "W2001002", "W2001003")
        // The title shows the group name with its member count in brackets, starting at 0.
        waitFor(group, "Ops(0)")
        click(group, R.id.other)
        click(group, R.id.add_device)
        // Confirming with nothing ticked must raise select_device_tips.
        click(group, R.id.other)
        assertTrue(GroupRun.dialogShows(group.getString(R.string.select_device_tips)))
        AppRun.waitUntil("two devices to choose") { checkBoxes(group).size == 2 }
        checkBoxes(group).forEach { it.performClick() }
        doneThenBack(group)
        waitFor(group, "Ops(2)")
        click(group, R.id.all_on)
        AppRun.waitUntil("the switch reply") { ShadowToast.getTextOfLatestToast() == group.getString(R.string.done) }
        // groupManage.do must report a count of 2 once both devices are added.
        assertTrue(GroupRun.post("amosFragrance/groupManage.do", GroupRun.cookie).contains("\"count\":2"))
        click(group, R.id.other)
        click(group, R.id.remove_device)
        AppRun.waitUntil("the group's devices") { checkBoxes(group).size == 2 }
        // Ticks only the first member for removal, so the count must drop from 2 to 1.
        checkBoxes(group)[0].performClick()
        doneThenBack(group)
        waitFor(group, "Ops(1)")
        assertTrue(GroupRun.post("amosFragrance/groupManage.do", GroupRun.cookie).contains("\"count\":1"))
    }

    @Test
    fun renameThenDeleteGroup() {
        val group = openGroup("1001003", "Old")
        click(group, R.id.other)
        click(group, R.id.modify_group_name)
        // input fills the latest dialog and confirms it in one step.
        input("Newer")
        AppRun.waitUntil("the rename reply") { ShadowToast.getTextOfLatestToast() == group.getString(R.string.done) }
        back(group)
        waitFor(group, "Newer(0)")
        assertTrue(GroupRun.post("amosFragrance/groupManage.do", GroupRun.cookie).contains("\"Newer\""))
        click(group, R.id.other)
        click(group, R.id.btn_delete_group)
        // The delete confirmation's confirm button is looked up through the com.vallato.framework
        // R class.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(com.vallato.framework.R.id.btn_confirm).performClick()
        AppRun.waitUntil("the group screen closes") { group.isFinishing }
        assertTrue(!GroupRun.post("amosFragrance/groupManage.do", GroupRun.cookie).contains("Newer"))
        AppRun.waitUntil("the group gone from the list") { !GroupRun.shows(main, "Newer") }
        // With no groups left, the index bar's letter list must be empty.
        assertEquals(emptyList<String>(), GroupRun.letters(main))
    }

    @Test
    fun groupTimerSavedForTheGroup() {
        val group = openGroup("1001004", "Timed")
        click(group, R.id.other)
        click(group, R.id.batch_timer)
        // The first other opens the new-timer form and the second confirms it unnamed, which must
        // yield timer_name_tips.
        click(group, R.id.other)
        click(group, R.id.other)
        assertEquals(group.getString(R.string.timer_name_tips), ShadowToast.getTextOfLatestToast())
        GroupRun.shown<android.widget.EditText>(group, R.id.timer_nickname).setText("Morning")
        // shown picks the last-drawn visible view with this id. The test pairs close_hour item 9
        // with a stop of 540 in the group's timer list.
        GroupRun.shown<com.dalnevik.commons.view.wheelview.WheelView>(group, R.id.close_hour).currentItem = 9
        click(group, R.id.other)
        waitFor(group, "Morning")
        // Takes the first gid in groupManage.do's reply; this account has only the one group.
        val gid = Regex("\"gid\":(\\d+)").find(GroupRun.post("amosFragrance/groupManage.do", GroupRun.cookie))!!.groupValues[1]
        AppRun.waitUntil("the timer on the server") {
            GroupRun.post("amosFragrance/getGroupTimerList.do", GroupRun.cookie, "gid" to gid).let { it.contains("Morning") && it.contains("\"stop\":540") }
        }
    }

    @Test
    fun groupOilNameSet() {
        val group = openGroup("1001005", "Scented")
        click(group, R.id.other)
        click(group, R.id.batch_set_oil)
        // Confirming an empty oil name must raise essential_oil_tips.
        click(group, R.id.other)
        assertTrue(GroupRun.dialogShows(group.getString(R.string.essential_oil_tips)))
        ShadowDialog.getLatestDialog().dismiss()
        GroupRun.shown<android.widget.EditText>(group, R.id.edit_nick_name).setText("Cedar")
        click(group, R.id.other)
        AppRun.waitUntil("the oil name reply") { ShadowToast.getTextOfLatestToast() == group.getString(R.string.done) }
        assertTrue(GroupRun.post("amosFragrance/groupManage.do", GroupRun.cookie).contains("\"oilName\":\"Cedar\""))
    }
}
