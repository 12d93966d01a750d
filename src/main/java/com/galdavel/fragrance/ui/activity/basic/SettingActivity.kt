/*
 * Opens SettingFragment as the starting screen in the shared frame-layout activity layout, through
 * a FragmentNavigation bound to frame_layout.
 */
package com.galdavel.fragrance.ui.activity.basic

import android.os.Bundle
import com.vallato.framework.ui.FragmentNavigation
import com.galdavel.fragrance.R
import com.galdavel.fragrance.ui.fragment.basic.SettingFragment
import com.dalnevik.commons.ui.BaseActivity

class SettingActivity : BaseActivity() {

    private var navigation: FragmentNavigation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        init()
    }

    private fun init() {
        // Runs after setContentView, so the frame_layout container already exists.
        navigation = FragmentNavigation.newInstance(this, R.id.frame_layout)

        navigation?.openFragment(SettingFragment::class.java, null)
    }


}
