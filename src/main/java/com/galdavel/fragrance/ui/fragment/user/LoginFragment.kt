/*
 * Signs a user in with a phone number or email plus a password, then replaces the activity stack
 * with MainActivity. The account type comes from the radio group, and the area code comes from
 * AreaEvent. The area picker, new user and forgot password taps go to fragmentValueObserver as
 * codes 0, 1 and 2. submit checks the account and then the password length before issuing
 * LoginReq. On the LoginReq result, onParseSuccess saves the username and user, and keeps the
 * password only if remember is checked.
 */
package com.galdavel.fragrance.ui.fragment.user

import android.graphics.Paint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.RadioGroup

import com.vallato.framework.utils.ActivityManagerUtils
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.StringUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.app.AppApplication
import com.galdavel.fragrance.bean.user.UserVo
import com.galdavel.fragrance.databinding.FragmentLoginBinding
import com.galdavel.fragrance.event.basic.AreaEvent
import com.galdavel.fragrance.preference.UserPreferences
import com.galdavel.fragrance.request.user.LoginReq
import com.galdavel.fragrance.ui.activity.basic.WebActivity
import com.galdavel.fragrance.ui.activity.main.MainActivity
import com.dalnevik.commons.bean.AreaVo
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 登录
 */
class LoginFragment : BaseRequestFragment<FragmentLoginBinding>(),
    RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    // 邮箱地址类型
    private var email = false

    // 区号
    private var areaVo: AreaVo = AreaVo.getArea()

    // 用户账号
    private var account = ""

    // 用户密码
    private var password = ""

    /**
     * 隐私协议
     */
    private val clickableSpan = object : ClickableSpan() {

        // Opens WebActivity titled with the privacy agreement string on a fixed page.
        override fun onClick(widget: View) {
            WebActivity.startActivity(
                requireContext(),
                getString(R.string.privacy_agreement),
                "http://privacy.example/blank1.html?introId=46"
            )
        }

    }

    override fun init() {
        // Paired with unregister in onDestroyView so that onAreaEvent only runs while the view
        // exists.
        EventBus.getDefault().register(this)

        mBind?.click = this
        // Starts with sign off and the privacy agreement link hidden.
        mBind?.sign = false
        // Assigning flags replaces every paint flag, so anti-aliasing is switched back on by the
        // next line.
        mBind!!.forgetPassword.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mBind!!.forgetPassword.paint.isAntiAlias = true
        mBind!!.privacyAgreement.visibility = View.GONE
        mBind!!.radioGroup.setOnCheckedChangeListener(this)
        mBind?.area = areaVo
    }

    /**
     * 切换电话/邮箱按钮回调
     * @param group RadioGroup
     * @param checkedId Int
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any id other than radio_email, including -1 on a cleared group, means phone mode.
        email = checkedId == R.id.radio_email
        mBind!!.email = email
        // Swaps the left icon between the email and phone images and clears the other three sides.
        mBind!!.etAccount.setCompoundDrawables(
            AppUtils.getDrawable(if (email) R.mipmap.ic_login_email else R.mipmap.ic_login_phone),
            null, null, null
        )
    }

    /**
     * 选择国际区号回调
     * @param event AreaEvent
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onAreaEvent(event: AreaEvent) {
        areaVo = event.area
        // POSTING runs this on the poster's thread, and the binding is updated directly.
        mBind!!.area = areaVo
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.country_region -> { // 国际区号
                fragmentValueObserver.onFragmentValue(0, null)
            }
            R.id.check_examine -> { // 查看密码
                // A checkbox toggles itself before its click listener runs, so isChecked is
                // already the new state here.
                mBind!!.password = mBind!!.checkExamine.isChecked
            }
            R.id.create_new_user -> { // 创建新用户
                fragmentValueObserver.onFragmentValue(1, null)
            }
            R.id.forget_password -> { // 忘记密码
                fragmentValueObserver.onFragmentValue(2, null)
            }
            R.id.btn_login -> { // 登录
                submit()
            }
            else -> {}
        }
    }

    /**
     * 提交登录
     */
    private fun submit() {
        // The account and password are kept in fields so onParseSuccess can save exactly what was
        // sent, even if the inputs are edited afterwards.
        account = mBind!!.etAccount.text.toString()
        if (!StringUtils.isAccount(email, areaVo.code, account)) {
            CommonsUtils.showTips(requireContext(), if (email) R.string.login_email_prompt else R.string.login_phone_prompt)
            return
        }
        password = mBind!!.etPassword.text.toString()
        // An empty password has length 0, so this length check also rejects it; 6 to 16 characters
        // pass.
        if (password.length < 6 || password.length > 16) {
            CommonsUtils.showTips(requireContext(), R.string.login_password_prompt)
            return
        }
        LoginReq(this, this, this, areaVo.code, account, password, email)
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        when (id) {
            // Only the LoginReq result is handled here; any other id just goes through the base
            // class.
            LoginReq.HASH_CODE -> {
                val userVo = t as UserVo
                AppApplication.get().preferences.username = account
                // 仅在勾选记住密码时保存密码
                val preferences: UserPreferences = AppApplication.get().preferences
                AppApplication.get().preferences.saveUser(userVo)
                // When remember is unchecked, an empty string overwrites any password stored
                // before.
                preferences.password = if (mBind!!.checkRemember.isChecked) password else ""
                // All activities are finished before MainActivity starts, so back cannot return to
                // the login screen.
                ActivityManagerUtils.finishAllActivity()
                intentActivity(MainActivity::class.java)
                finishRight()
            }
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_login
    }

}
