/*
 * Starts two screens directly with intent extras and checks the text their layouts show. start
 * builds, creates and resumes each activity with the extras the lambda adds.
 */
package com.galdavel.fragrance.older

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.galdavel.fragrance.R
import com.galdavel.fragrance.StandInApplication
import com.galdavel.fragrance.ui.fragrance.BatchRenewalActivity
import com.galdavel.fragrance.ui.notice.WarningDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class OlderScreensTest {
    private fun <T : Activity> start(type: Class<T>, extras: (Intent) -> Intent): T =
        Robolectric.buildActivity(type, extras(Intent(RuntimeEnvironment.getApplication(), type))).setup().get()

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun olderScreensInflateTheirLayouts() {
        val warning = start(WarningDetailsActivity::class.java) {
            it.putExtra("jpushData", "{\"alarmName\":\"Low liquid\",\"downThreshold\":20,\"cType\":\"lowLiquid\"}")
        }
        assertEquals("Low liquid", text(warning, R.id.fault_name))
        // A downThreshold of 20 is shown as "Below 20.0%".
        assertEquals("Below 20.0%", text(warning, R.id.fault_content))

        val renewal = start(BatchRenewalActivity::class.java) { it.putStringArrayListExtra("CCIDS", arrayListOf("8986001", "8986002", "8986003")) }
        assertEquals("3", text(renewal, R.id.number_text))
        // Three CCIDS give a count of 3 and a total of 45, that is 15 for each SIM.
        assertEquals("45", text(renewal, R.id.pay_text))
    }
}
