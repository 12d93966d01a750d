/*
 * Runs a sign-up screen on the login layout with its sign flag set. The user picks phone or email,
 * requests a code, fills in code and password, agrees to the privacy agreement and submits.
 * onClick sends taps to code() and submit(), which check the account against the email flag and
 * areaVo.code before creating a CodeReq or SignUpReq. onParseSuccess handles both results. A code
 * success starts a one-second Timer feeding a main-looper Handler for the countdown, and a sign-up
 * success stores the user and opens MainActivity.
 */
package com.galdavel.fragrance.ui.fragment.user

import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.text.method.LinkMovementMethod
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
import com.galdavel.fragrance.request.basic.CodeReq
import com.galdavel.fragrance.request.user.SignUpReq
import com.galdavel.fragrance.ui.activity.basic.WebActivity
import com.galdavel.fragrance.ui.activity.main.MainActivity
import com.dalnevik.commons.bean.AreaVo
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.commons.utils.SpannableUtils

import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SignUpFragment : BaseRequestFragment<FragmentLoginBinding>(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener {
    // 是否是邮箱
    private var email = false

    //  倒计时的定时器
    private var mTimer: Timer? = null

    //  倒计时的数字
    private var number: Int = 0

    //  区号信息
    private var areaVo = AreaVo.area

    //  账户
    private var account = ""

    //  密码
    private var password = ""

    //  验证码
    private var code = ""

    /**
     * Opens WebActivity titled with the agreement name on a fixed page; taps reach it only because
     * init gives privacyAgreement a LinkMovementMethod.
     */
    private var clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            WebActivity.startActivity(requireContext(), getString(R.string.privacy_agreement),
                "http://privacy.example/blank1.html?introId=46")
        }
    }
    /**
     * Moves timer ticks from the Timer thread onto the main looper; what 0 finishes the countdown,
     * what 1 shows the seconds left.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> resend()

                1 -> mBind!!.verificationCode.text =
                    number.toString() + " s"
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_login
    }

    override fun init() {
        //  注册事件
        EventBus.getDefault().register(this)
        mBind?.click = this
        // sign = true switches the shared login layout to its sign-up form; createNewUser is
        // relabelled to go_to_login, and onClick pops the back stack for it.
        mBind?.sign = true
        mBind?.getPassword()
        // Setting flags replaces all existing paint flags with underline alone, which is why
        // anti-aliasing is switched back on next.
        mBind!!.forgetPassword.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mBind!!.forgetPassword.paint.isAntiAlias = true
        mBind!!.createNewUser.setText(R.string.go_to_login)
        // The agreement title is wrapped in 《 》 and appended to the consent sentence; prompt is
        // also passed on its own, with the colour and clickableSpan.
        val prompt = "《" + getString(R.string.privacy_agreement) + "》"
        val text = getString(R.string.registration_consent) + prompt
        mBind!!.privacyAgreement.highlightColor = Color.TRANSPARENT //设置点击后的颜色为透明，否则会一直出现高亮
        // A TextView does not send taps to a ClickableSpan without LinkMovementMethod.
        mBind!!.privacyAgreement.movementMethod = LinkMovementMethod.getInstance()
        mBind!!.privacyAgreement.text =
            SpannableUtils.getSpannableColor(text, prompt, R.color.c17b0c6, clickableSpan)
        mBind!!.radioGroup.setOnCheckedChangeListener(this)
        mBind?.setArea(areaVo)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // code() and submit() read this flag for the validation rule and prompt text; it starts
        // false, so phone rules apply until changed.
        email = checkedId == R.id.radio_email
        mBind!!.email = email
        mBind!!.etAccount.setCompoundDrawables(
            AppUtils.getDrawable(if (email) R.mipmap.ic_login_email else R.mipmap.ic_login_phone), null,
            null, null)
    }

    /**
     * POSTING delivers on the posting thread, so the binding is updated on that thread; later
     * requests use the new areaVo.code.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onAreaEvent(event: AreaEvent) {
        this.areaVo = event.area
        mBind!!.area = areaVo
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.country_region -> {

                // Only notifies the observer with event 0; areaVo itself changes only through
                // onAreaEvent.
                fragmentValueObserver.onFragmentValue(0, null)

            }
            R.id.verification_code -> {

                this.code()
            }
            R.id.check_examine -> {
                mBind!!.setPassword(mBind!!.checkExamine.isChecked)
            }
            R.id.btn_login -> {
                this.submit()
            }
            R.id.create_new_user -> {
                popBackStack()
            }
            else -> return
        }
    }

    /**
     * Creates a CodeReq only for a valid account; the outcome comes back in onParseSuccess under
     * CodeReq.HASH_CODE.
     */
    private fun code() {
        //  获取账户
        account = mBind!!.etAccount.text.toString()

        //  验证账户
        if (!StringUtils.isAccount(email, areaVo.code, account)) {
            CommonsUtils.showTips(this.requireContext(),
                if (email) R.string.login_email_prompt else R.string.login_phone_prompt)
            return
        }
        //  发送验证码
        CodeReq(this, this, this, areaVo.code, account, email)
    }

    /**
     * Checks run in order account, code, password length, then agreement, and the first failure
     * shows its tip and returns.
     */
    private fun submit() {
        //  获取账户
        account = mBind!!.etAccount.text.toString()

        //  验证账户
        if (!StringUtils.isAccount(email, areaVo.code, account)) {
            CommonsUtils.showTips(this.requireContext(),
                if (email) R.string.login_email_prompt else R.string.login_phone_prompt)
            return
        }
        //  验证验证码
        code = mBind!!.etCode.text.toString()
        // Only length is checked: "12345" fails, any six or more characters pass.
        if (TextUtils.isEmpty(code) || code.length < 6) {
            CommonsUtils.showTips(this.requireContext(), R.string.verification_tips)
            return
        }
        //  验证密码
        password = mBind!!.etPassword.text.toString()
        // Accepts 6 to 16 characters inclusive: 5 and 17 fail, 6 and 16 pass.
        if (password.length < 6 || password.length > 16) {
            CommonsUtils.showTips(this.requireContext(), R.string.login_password_prompt)
            return
        }

        //  隐私协议
        if (!mBind!!.privacyAgreement.isChecked) {
            CommonsUtils.showTips(this.requireContext(),
                getString(R.string.please_agree) + getString(R.string.privacy_agreement))
            return
        }

        //  隐私协议缓存
        AppApplication.get().preferences.isPrivacy = true

        //  注册
        SignUpReq(this, this, this, areaVo.code, account, code, password, email)
    }

    /**
     * Cancelling first keeps a repeated successful request from running two timers on one number.
     */
    private fun sendCode() {
        cancel()
        mBind!!.verificationCode.isClickable = false
        // The first tick runs at once and decrements first, so 61 shows 60 s immediately and
        // message 0 is sent on the 61st tick, about 60 seconds later.
        number = 61
        mTimer = Timer()
        mTimer!!.schedule(object : TimerTask() {
            override fun run() {
                number--
                if (number <= 0) mHandler.sendEmptyMessage(0) else mHandler.sendEmptyMessage(1)
            }
        }, 0, 1000)
    }

    /**
     * Does nothing without a running timer, so callers need not check.
     */
    private fun cancel() {
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer!!.purge()
            mTimer = null
        }
    }

    /**
     * Runs on the main thread from the Handler; stops the timer and re-enables the code button
     * with the resend label.
     */
    private fun resend() {
        cancel()
        mBind!!.verificationCode.isClickable = true
        mBind!!.verificationCode.text = getString(R.string.resend)
    }

    /**
     * CodeReq results are cast to Boolean and SignUpReq results to UserVo, so a null or other type
     * throws here.
     */
    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        when (id) {
            CodeReq.HASH_CODE -> if (t as Boolean) {
                this.sendCode()
            } else {
                CommonsUtils.showTips(this.requireContext(), R.string.operation_failed)
            }
            SignUpReq.HASH_CODE -> {
                val userVo = t as UserVo
                //  缓存用户信息
                AppApplication.get().preferences.saveUser(userVo)
                //  缓存账户信息
                AppApplication.get().preferences.password = if (mBind!!.checkRemember.isChecked) password else ""
                //  销毁所有页面
                ActivityManagerUtils.finishAllActivity()
                //  跳转到主页
                intentActivity(MainActivity::class.java)
                //  关闭当前页面
                finishRight()
            }
            else -> return
        }
    }

    /**
     * Stops the timer so no more countdown messages are posted once the view is torn down, then
     * drops the EventBus subscription made in init.
     */
    override fun onDestroyView() {
        cancel()
        //  解除订阅
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
