/*
 * Hosts the sign-in flow. On start it either sends an already signed-in user on to MainActivity or
 * shows LoginFragment in frame_layout. Child fragments then call onFragmentValue with a code to
 * push the area, sign-up or password-recovery screens. A privacy dialog is queued after the login
 * screen opens, and through the two listener interfaces it keeps coming back until the user agrees
 * or chooses to quit.
 */
package com.galdavel.fragrance.ui.activity.user

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.vallato.framework.ui.FragmentNavigation
import com.vallato.framework.weight.dialog.TipsDialog
import com.galdavel.fragrance.R
import com.galdavel.fragrance.app.AppApplication
import com.galdavel.fragrance.ui.activity.main.MainActivity
import com.galdavel.fragrance.ui.fragment.basic.AreaFragment
import com.galdavel.fragrance.ui.fragment.user.LoginFragment
import com.galdavel.fragrance.ui.fragment.user.RecoverPasswordFragment
import com.galdavel.fragrance.ui.fragment.user.SignUpFragment
import com.galdavel.fragrance.weight.dialog.PrivacyDialog
import com.dalnevik.commons.ui.BaseActivity
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.commons.utils.CountryUtils

class AccountActivity : BaseActivity(), PrivacyDialog.OnPrivacyListener, TipsDialog.OnTipsListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        init()
    }

    private var navigation: FragmentNavigation? = null
    private val mHandler = Handler(Looper.getMainLooper())
    private fun init() {
        // A stored user counts as signed in only when its uid is above zero, so a user with uid 0
        // falls through to the login screen.
        if (AppApplication.get().preferences.user != null && AppApplication.get().preferences.user!!.uid > 0) {
            intentActivity(MainActivity::class.java)
            finishRight()
            return
        }
        navigation = FragmentNavigation.newInstance(this, R.id.frame_layout)
        navigation?.openFragment(LoginFragment::class.java, null)
        // The dialog is posted 300 ms after the login fragment is opened. It shows only when the
        // country check reports CN and the privacy flag is not yet set.
        mHandler.postDelayed({
            if (CountryUtils.get().isCn && !AppApplication.get().preferences.isPrivacy) {
                PrivacyDialog(this, this).show()
            }
        }, 300)
    }


    /**
     * Codes 0, 1 and 2 open the area, sign-up and recovery screens with an animated transition;
     * any other code is ignored.
     */
    override fun onFragmentValue(value: Int, obj: Any?) {
        when (value) {
            0 -> {
                navigation?.openAnimatorFragment(AreaFragment::class.java, null)
            }

            1 -> {
                navigation?.openAnimatorFragment(SignUpFragment::class.java, null)
            }

            2 -> {
                navigation?.openAnimatorFragment(RecoverPasswordFragment::class.java, null)
            }
        }
    }


    /**
     * Agreeing only lets the dialog close; nothing in this class sets the privacy flag.
     */
    override fun onAgree() = Unit

    /**
     * Declining opens a tips dialog of type 0 with this activity as listener: confirming it
     * reopens the privacy dialog through onConfirm, and cancelling it reaches onCancel.
     */
    override fun onDisagree() {
        CommonsUtils.showTips(this, "您需要同意本隐私协议才能继续使用智能云香氛机", "若您不同意本隐私权政策，很遗憾我们将无法为您提供服务。", "仍不同意", "查看协议", 0, this)
    }

    override fun onConfirm(type: Int) {
        PrivacyDialog(this, this).show()
    }

    override fun onCancel() {
        // System.exit ends the whole process, not just this activity.
        System.exit(0)
    }
}
