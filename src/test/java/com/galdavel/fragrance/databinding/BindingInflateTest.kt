/*
 * Inflates three layouts through DataBindingUtil under the app theme and checks that a generated
 * Impl binding comes back. It also checks that setting variables and executing pending bindings
 * change the views. Variables are set by their numeric ids through setVariable, using the
 * constants in the companion.
 */
package com.galdavel.fragrance.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.galdavel.fragrance.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The layouts inflate through DataBindingUtil into their bindings, and the bindings drive the views.
 * Written against ViewDataBinding and view ids, so it compiles while the binding classes are still
 * excluded; it runs once the merged mapper is in the build.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflateTest {
    /**
     * The theme wrapper lets the layouts' theme attributes resolve during inflation.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    private fun inflate(layout: Int): ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false)

    @Test
    fun loginSignUpModeShowsTheCodeRow() {
        val bind = inflate(R.layout.fragment_login)
        // The class name shows the generated binding for this layout was returned.
        assertEquals("FragmentLoginBindingImpl", bind.javaClass.simpleName)
        // Bindings apply only on executePendingBindings; before sign is set, the code row stays
        // hidden.
        bind.executePendingBindings()
        assertEquals(View.GONE, bind.root.findViewById<View>(R.id.et_code).visibility)
        bind.setVariable(SIGN, true)
        bind.executePendingBindings()
        // Setting sign to true shows the code row and switches the button text to the registered
        // string.
        assertEquals(View.VISIBLE, bind.root.findViewById<View>(R.id.et_code).visibility)
        assertEquals(context.getString(R.string.registered), bind.root.findViewById<TextView>(R.id.btn_login).text.toString())
    }

    @Test
    fun homeButtonsReportToClick() {
        val bind = inflate(R.layout.fragment_home)
        assertEquals("FragmentHomeBindingImpl", bind.javaClass.simpleName)
        val clicked = ArrayList<Int>()
        // One listener gets both clicks, and the list records the view ids in click order.
        bind.setVariable(CLICK, View.OnClickListener { clicked.add(it.id) })
        bind.executePendingBindings()
        bind.root.findViewById<View>(R.id.add_wifi).performClick()
        bind.root.findViewById<View>(R.id.tv_search).performClick()
        assertEquals(listOf(R.id.add_wifi, R.id.tv_search), clicked)
    }

    @Test
    fun mainLayoutHasTheTabsAndTheFrame() {
        val bind = inflate(R.layout.activity_main)
        assertEquals("ActivityMainBindingImpl", bind.javaClass.simpleName)
        assertNotNull(bind.root.findViewById(R.id.frame_layout))
        assertNotNull(bind.root.findViewById(R.id.radio_map))
    }

    private companion object {
        /**
         * These mirror BR ids; if BR is regenerated with other numbers, setVariable binds a
         * different variable or none.
         */
        const val CLICK = 3 // BR.click
        const val SIGN = 14 // BR.sign
    }
}
