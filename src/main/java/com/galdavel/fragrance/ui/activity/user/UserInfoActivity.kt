/*
 * Shows UserInfoFragment in frame_layout and acts as the navigator for it. Fragments pass an
 * integer code and an optional object to onFragmentValue, which pushes the matching screen with an
 * animated transition. Only code 1 uses the object: a Boolean that is forwarded to BindingFragment
 * under the "EMAIL" key.
 */
package com.galdavel.fragrance.ui.activity.user

import android.os.Bundle
import com.vallato.framework.ui.FragmentNavigation
import com.galdavel.fragrance.R
import com.galdavel.fragrance.ui.fragment.basic.AreaFragment
import com.galdavel.fragrance.ui.fragment.device.NameFragment
import com.galdavel.fragrance.ui.fragment.user.ChangePasswordFragment
import com.galdavel.fragrance.ui.fragment.user.info.BindingFragment
import com.galdavel.fragrance.ui.fragment.user.info.UserInfoFragment
import com.dalnevik.commons.ui.BaseActivity

class UserInfoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        init()
    }

    private var navigation: FragmentNavigation? = null

    private fun init() {
        navigation = FragmentNavigation.newInstance(this, R.id.frame_layout)
        navigation?.openFragment(UserInfoFragment::class.java, null)
    }

    private var bundle: Bundle? = null
    /**
     * Codes map 0 to area, 1 to binding, 2 to name and 3 to password change; other codes do
     * nothing.
     */
    override fun onFragmentValue(value: Int, obj: Any?) {
        when (value) {
            0 -> {
                navigation?.openAnimatorFragment(AreaFragment::class.java, null)
            }

            1 -> {
                bundle = Bundle()
                // For code 1, obj must be a non-null Boolean or the cast throws. A fresh Bundle
                // replaces the field on every call, so earlier arguments are not carried over.
                bundle!!.putBoolean("EMAIL", obj as Boolean)
                navigation?.openAnimatorFragment(BindingFragment::class.java, bundle)
            }

            2 -> navigation?.openAnimatorFragment(NameFragment::class.java, null)

            3 -> navigation?.openAnimatorFragment(ChangePasswordFragment::class.java, null)
        }
    }
}
