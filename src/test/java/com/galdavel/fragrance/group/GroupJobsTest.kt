/*
 * Creates groups from the groups tab and checks the A-Z index bar that orders them. An empty name
 * leaves the input dialog open. Beta and then alpha are added, and the bar must read A then B:
 * lowercase alpha still files under A, and the order follows the letters, not the creation order.
 */
package com.galdavel.fragrance.group

import com.galdavel.fragrance.AppRun
import com.galdavel.fragrance.R
import com.galdavel.fragrance.group.GroupRun.click
import com.galdavel.fragrance.group.GroupRun.input
import com.galdavel.fragrance.group.GroupRun.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.galdavel.fragrance.StandInApplication

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class GroupJobsTest {
    @Test
    fun createGroupsListedWithLetterIndex() {
        val main = GroupRun.logInWith("1001001", "W2001001")
        click(main, R.id.radio_group)
        waitFor(main, main.getString(R.string.ungrouped_device))
        click(main, R.id.other)
        // The returned dialog must still be showing after an empty confirm.
        val empty = input("")
        assertTrue(empty.isShowing)
        empty.dismiss()
        click(main, R.id.other)
        input("Beta")
        waitFor(main, "Beta")
        click(main, R.id.other)
        input("alpha")
        waitFor(main, "alpha")
        AppRun.waitUntil("the index bar in order") { GroupRun.letters(main) == listOf("A", "B") }
        AppRun.save(main, "groups")
    }
}
