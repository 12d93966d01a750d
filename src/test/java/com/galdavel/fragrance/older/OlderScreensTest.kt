package com.galdavel.fragrance.older

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.galdavel.fragrance.R
import com.galdavel.fragrance.StandInApplication
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class OlderScreensTest {
    // The older screens stand on ui/base, which takes dialog.ErrorDialog (branch oparts): they are
    // named here so that this test compiles before that merge, and it runs once they are built.
    private fun start(name: String, intent: (Intent) -> Intent): Activity {
        val screen = runCatching { Class.forName("com.galdavel.fragrance.ui.$name") }.getOrNull()
        assumeTrue("ui.$name is not built yet", screen != null)
        @Suppress("UNCHECKED_CAST") val type = screen as Class<out Activity>
        return Robolectric.buildActivity(type, intent(Intent(RuntimeEnvironment.getApplication(), type))).setup().get()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun olderScreensInflateTheirLayouts() {
        val warning = start("notice.WarningDetailsActivity") {
            it.putExtra("jpushData", "{\"alarmName\":\"Low liquid\",\"downThreshold\":20,\"cType\":\"lowLiquid\"}")
        }
        assertEquals("Low liquid", text(warning, R.id.fault_name))
        assertEquals("Below 20.0%", text(warning, R.id.fault_content))

        val renewal = start("fragrance.BatchRenewalActivity") { it.putStringArrayListExtra("CCIDS", arrayListOf("8986001", "8986002", "8986003")) }
        assertEquals("3", text(renewal, R.id.number_text))
        assertEquals("45", text(renewal, R.id.pay_text))
    }
}
