/*
 * Runs a password-reset screen. The user picks phone or email, requests a verification code, then
 * submits the code with a new password. onClick sends taps to code() and submit(). Each reads the
 * account field and checks it against the email flag and areaVo.code before building a CodeReq or
 * ResetPasswordReq. Results arrive in onParseSuccess, where a successful code request starts a
 * Timer whose ticks go to a main-looper Handler that shows the countdown and then re-enables the
 * button.
 */
package com.galdavel.fragrance.ui.fragment.user

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup

import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.StringUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.databinding.FragmentRecoverPasswordBinding
import com.galdavel.fragrance.event.basic.AreaEvent
import com.galdavel.fragrance.request.basic.CodeReq
import com.galdavel.fragrance.request.user.ResetPasswordReq
import com.dalnevik.commons.bean.AreaVo
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils

import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecoverPasswordFragment : BaseRequestFragment<FragmentRecoverPasswordBinding>(
), RadioGroup.OnCheckedChangeListener, View.OnClickListener {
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
     * Timer ticks run on the Timer's own thread, so they are posted to the main looper before
     * touching views; what 0 ends the countdown through resend(), what 1 redraws the remaining
     * seconds.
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
        return R.layout.fragment_recover_password
    }

    /**
     * onDestroyView holds the matching unregister, so these two calls must stay paired.
     */
    override fun init() {
        //  注册事件
        EventBus.getDefault().register(this)
        mBind?.click = this
        mBind?.area = areaVo
        mBind!!.radioGroup.setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // code() and submit() read this flag to pick the validation rule and the prompt text;
        // until the group changes it stays false and the phone rules apply.
        email = checkedId == R.id.radio_email
        mBind!!.email = email
        mBind!!.etAccount.setCompoundDrawables(
            AppUtils.getDrawable(if (email) R.mipmap.ic_login_email else R.mipmap.ic_login_phone), null,
            null, null)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.country_region -> {

                // Only reports event 0 to the observer; areaVo changes only when an AreaEvent
                // arrives.
                fragmentValueObserver.onFragmentValue(0, null)

            }
            R.id.verification_code -> {

                this.code()
            }
            R.id.check_examine -> {
                mBind!!.setPassword(mBind!!.checkExamine.isChecked)
            }
            R.id.check_confirm -> {
                mBind!!.setConfirm(mBind!!.checkConfirm.isChecked)
            }
            R.id.btn_submit -> {
                this.submit()
            }
            else -> return
        }
    }

    /**
     * Creates a CodeReq only for a valid account; its result comes back in onParseSuccess under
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
     * Checks run in the order account, code, password length, then confirmation, and the first
     * failure shows its tip and returns, so one tap shows at most one message.
     */
    private fun submit() {
        //  获取账户
        this.account = mBind!!.etAccount.text.toString()

        //  验证账户
        if (!StringUtils.isAccount(email, areaVo.code, account)) {
            CommonsUtils.showTips(this.requireContext(),
                if (email) R.string.login_email_prompt else R.string.login_phone_prompt)
            return
        }
        //  验证验证码
        this.code = mBind!!.etCode.text.toString()
        // Only the length is checked: "12345" is rejected, while any six or more characters pass,
        // digits or not.
        if (TextUtils.isEmpty(code) || code.length < 6) {
            CommonsUtils.showTips(this.requireContext(), R.string.verification_tips)
            return
        }
        //  验证密码
        password = mBind!!.etPassword.text.toString()
        // Accepts 6 to 16 characters inclusive: lengths 5 and 17 are rejected, 6 and 16 pass.
        if (password.length < 6 || password.length > 16) {
            CommonsUtils.showTips(this.requireContext(), R.string.login_password_prompt)
            return
        }

        //  验证两次密码是否一致
        if (!TextUtils.equals(password, mBind!!.etConfirm.text.toString())) {
            CommonsUtils.showTips(this.requireContext(), R.string.confirm_password_tips)
            return
        }

        //  重置密码
        ResetPasswordReq(this, this, this, areaVo.code, account, code, password, email)
    }

    /**
     * Cancelling first means a repeated successful request restarts the count instead of running
     * two timers on the same number.
     */
    private fun sendCode() {
        cancel()
        mBind!!.verificationCode.isClickable = false
        // The first tick fires at once (delay 0) and decrements before posting, so 61 shows 60 s
        // immediately, then one less each second, and message 0 is sent on the 61st tick, about 60
        // seconds later.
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
     * Does nothing when no timer exists, which lets sendCode and resend call it unconditionally.
     */
    private fun cancel() {
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer!!.purge()
            mTimer = null
        }
    }

    private fun resend() {
        cancel()
        mBind!!.verificationCode.isClickable = true
        mBind!!.verificationCode.text = getString(R.string.resend)
    }


    /**
     * POSTING delivers on the thread that posted the event, so the binding update runs there;
     * later code() and submit() calls send the new areaVo.code.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onAreaEvent(event: AreaEvent) {
        this.areaVo = event.area
        mBind!!.area = areaVo
    }


    /**
     * For both ids t is cast to Boolean, so null or another type throws here; a false reset result
     * does nothing in this method.
     */
    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        when (id) {
            CodeReq.HASH_CODE -> if (t as Boolean) {
                this.sendCode()
            } else {
                CommonsUtils.showTips(this.requireContext(), R.string.operation_failed)
            }
            ResetPasswordReq.HASH_CODE -> if (t as Boolean) {
                popBackStack()
            }
            else -> return
        }
    }

    /**
     * Stops the timer so no further countdown messages are posted once the view is torn down.
     */
    override fun onDestroyView() {
        cancel()
        //  解除订阅
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
