/*
 * Hosts the message screens: on creation it shows MessageFragment in the frame layout, then
 * switches screens on onFragmentValue codes. Code 0 opens MessageSettingFragment and code 1 opens
 * WarningDetailsFragment, passing obj under "JPUSH". Codes other than 0 and 1 are ignored.
 */
package com.galdavel.fragrance.ui.activity.basic

import android.os.Bundle
import com.vallato.framework.ui.FragmentNavigation
import com.galdavel.fragrance.R
import com.galdavel.fragrance.ui.fragment.message.MessageFragment
import com.galdavel.fragrance.ui.fragment.message.MessageSettingFragment
import com.galdavel.fragrance.ui.fragment.message.WarningDetailsFragment
import com.dalnevik.commons.ui.BaseActivity

class MessageActivity : BaseActivity() {

    private var navigation: FragmentNavigation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        init()
    }

    fun init() {
        navigation = FragmentNavigation.newInstance(this, R.id.frame_layout)
        navigation?.openFragment(MessageFragment::class.java, null)
    }

    override fun onFragmentValue(value: Int, obj: Any?) {
        when (value) {
            0 -> {
                navigation?.openAnimatorFragment(MessageSettingFragment::class.java, null)
            }
            1 -> {
                val bundle = Bundle()
                // obj is cast to a nullable String, so a non-String payload throws
                // ClassCastException, while a null payload is stored as a null extra.
                bundle.putString("JPUSH", obj as String?)
                navigation?.openAnimatorFragment(WarningDetailsFragment::class.java, bundle)
            }
        }

    }
}
