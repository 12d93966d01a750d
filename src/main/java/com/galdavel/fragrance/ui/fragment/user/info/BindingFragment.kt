/*
 * Binds a phone number or email to the current account by sending a verification code and then
 * submitting the account together with that code. init reads the EMAIL argument to choose the
 * mode, and that mode drives validation, titles and prompts everywhere else. Requesting a code
 * validates the account against the current area and fires CodeReq. A true result starts a timer
 * whose ticks reach the main thread through mHandler, which shows the countdown and re-enables
 * sending at zero. A successful BindAccountReq posts BindEvent and pops the fragment, and
 * onDestroyView releases the timer and the EventBus registration.
 */
package com.galdavel.fragrance.ui.fragment.user.info

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View

import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.StringUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.databinding.FragmentBindingBinding
import com.galdavel.fragrance.event.basic.AreaEvent
import com.galdavel.fragrance.event.user.BindEvent
import com.galdavel.fragrance.request.basic.CodeReq
import com.galdavel.fragrance.request.user.info.BindAccountReq
import com.dalnevik.commons.bean.AreaVo
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils

import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 手机邮箱绑定
 */
class BindingFragment : BaseRequestFragment<FragmentBindingBinding>(), View.OnClickListener {

    //账号类型； true->邮箱，false->手机
    private var email = false

    //地区
    private var areaVo = AreaVo.getArea()
    private var account = ""
    private var code = ""
    private var password = ""

    private var mTimer: Timer? = null
    private var number: Int = 0

    /**
     * Timer ticks run on a background thread, so they only post a message code here. Code 0 ends
     * the countdown and code 1 writes the remaining seconds, both on the main looper where the
     * views may be touched.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> resend()
                1 -> mBind!!.verificationCode.text = "$number s"
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_binding
    }

    override fun init() {
        EventBus.getDefault().register(this)
        mBind!!.click = this
        email = requireArguments().getBoolean("EMAIL", false)
        mBind!!.email = email
        mBind!!.area = areaVo

        mBind!!.titleBar.setTitle(if (email) R.string.email_binding else R.string.mobile_binding)
        mBind!!.bindingNote.text = AppUtils.format(
            requireContext(), R.string.binding_note,
            AppUtils.getString(requireContext(), if (email) R.string.email else R.string.phone)
        )
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_binding -> submit()
            R.id.country_region -> fragmentValueObserver.onFragmentValue(0, null)
            R.id.verification_code -> code()
        }
    }

    private fun code() {
        account = mBind!!.etAccount.text.toString()
        // The account is checked against the currently selected area code, so changing the area
        // through onAreaEvent can change whether the same input passes.
        if (!StringUtils.isAccount(email, areaVo.code, account)) {
            CommonsUtils.showTips(
                requireContext(),
                if (email) R.string.login_email_prompt else R.string.login_phone_prompt
            )
            return
        }

        CodeReq(this, this, this, areaVo.code, account, email)
    }

    /**
     * 验证码已发送，开始倒计时
     */
    private fun sendCode() {
        // Stops any countdown already running, so two timers never decrement number at the same
        // time.
        cancel()
        mBind!!.verificationCode.isClickable = false
        // Starts at 61 because the first tick fires immediately and decrements before posting, so
        // the label reads 60 s, then 59 s a second later. When number reaches 0, message 0
        // restores the button.
        number = 61
        mTimer = Timer()
        mTimer!!.schedule(object : TimerTask() {
            override fun run() {
                number--
                mHandler.sendEmptyMessage(if (number <= 0) 0 else 1)
            }
        }, 0, 1000)
    }

    /**
     * 取消定时器
     */
    private fun cancel() {
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer!!.purge()
            mTimer = null
        }
    }

    /**
     * 倒计时结束，允许重新发送验证码
     */
    private fun resend() {
        cancel()
        mBind!!.verificationCode.isClickable = true
        mBind!!.verificationCode.text = getString(R.string.resend)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onAreaEvent(event: AreaEvent) {
        // code() and submit() later validate and send with this area's code.
        areaVo = event.area
        mBind!!.area = areaVo
    }

    /**
     * 绑定
     */
    private fun submit() {
        account = mBind!!.etAccount.text.toString()
        if (!StringUtils.isAccount(email, areaVo.code, account)) {
            CommonsUtils.showTips(
                requireContext(),
                if (email) R.string.login_email_prompt else R.string.login_phone_prompt
            )
            return
        }

        code = mBind!!.etCode.text.toString()
        // Codes shorter than six characters are rejected locally, for example "12345" or an empty
        // field. Longer input is sent as typed.
        if (TextUtils.isEmpty(code) || code.length < 6) {
            CommonsUtils.showTips(requireContext(), R.string.verification_tips)
            return
        }

        BindAccountReq(this, this, this, email, account, code)
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        when (id) {
            // 获取验证码
            CodeReq.HASH_CODE -> {
                // On a false result the countdown never starts and the send button stays
                // clickable.
                if (t as Boolean) {
                    sendCode()
                } else {
                    CommonsUtils.showTips(requireContext(), R.string.operation_failed)
                }
            }
            // 绑定账号
            BindAccountReq.HASH_CODE -> {
                if (t as Boolean) {
                    showShortToast(R.string.done)
                    // Posted before popping, so subscribers such as UserInfoFragment reload the
                    // bound accounts.
                    EventBus.getDefault().post(BindEvent())
                    popBackStack()
                } else {
                    CommonsUtils.showTips(requireContext(), R.string.operation_failed)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Stops the timer first, so no further tick posts to the handler after the view is
        // destroyed.
        cancel()
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
