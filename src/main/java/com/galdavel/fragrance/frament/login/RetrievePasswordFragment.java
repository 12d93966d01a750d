/*
 * Drives the reset-password screen, where a phone or email account, a verification code and a new
 * password typed twice are sent to reset the password. onCreateView inflates the layout once, and
 * init registers for region events, shows the default region and inflates the stub holding the
 * code field and the send-code button. onClick sends the send-code tap to getVerificationCode,
 * which validates the account and starts a CodeReq, and the submit tap to submit, which validates
 * every field and starts a ResetPasswordReq. Both results arrive in onParseSuccess: a granted code
 * starts a countdown run by a Timer and mHandler, and a successful reset pops this screen.
 */
package com.galdavel.fragrance.frament.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellelio.utils.TextUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.user.RegionVo;
import com.galdavel.fragrance.event.user.UserRegionEvent;
import com.galdavel.fragrance.frament.base.BaseFragment;
import com.galdavel.fragrance.request.assist.CodeReq;
import com.galdavel.fragrance.request.user.ResetPasswordReq;
import com.galdavel.fragrance.ui.user.RegionAreaActivity;
import com.galdavel.fragrance.utils.Utils;
import com.galdavel.fragrance.utils.ViewUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 找回密码：通过手机/邮箱重置密码
 */
public class RetrievePasswordFragment extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.country_region)
    View countryRegion;

    @BindView(R.id.group_type)
    RadioGroup groupType;
    @BindView(R.id.text_region)
    TextView textRegion;
    @BindView(R.id.edit_account)
    EditText editAccount;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.edit_confirm_password)
    EditText editConfirmPassword;
    @BindView(R.id.verification_view)
    ViewStub verificationView;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * Found in the inflated verification_view stub during init rather than bound by ButterKnife.
     */
    EditText editVerification;
    TextView verificationCode;

    private View containerView;
    private int platform;
    private String account;
    private String password;
    private String confirmPassword;
    private RegionVo regionVo;
    private boolean isCn = false;

    /**
     * Verification code text that submit reads and sends with the reset request.
     */
    private String vertical;
    /**
     * Seconds left in the countdown: initCodeTime sets it to 60, the Timer thread decrements it
     * and mHandler displays it.
     */
    private int number = 0;
    private Timer timer;
    /**
     * Timer tasks run off the main thread, so they post messages here and only this handler
     * touches the views; what 0 is a tick and what 1 ends the countdown.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // number is 59 only on the first tick, so the send-code button is disabled
                    // once, at the start of a countdown.
                    if (number == 59) {
                        verificationCode.setClickable(false);//倒计时开始后不可点击
                    }
                    verificationCode.setText(String.valueOf(number));
                    break;
                case 1:
                    // Stops the timer so no more ticks are posted, then lets the user ask for a
                    // new code.
                    timer.cancel();
                    verificationCode.setClickable(true);
                    verificationCode.setText(getString(R.string.resend));
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // init registers with EventBus and inflates a ViewStub, and neither may be repeated, so
        // later calls return the cached view.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.fragment_retrieve_password, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    private void init() {
        EventBus.getDefault().register(this);
        isCn = Utils.isCN(getContext());
        groupType.setOnCheckedChangeListener(this);
        // Defaults to China with area 86 until a UserRegionEvent replaces it, and shows as "中国
        // +86" or "China +86" depending on isCn.
        regionVo = new RegionVo("中国", "China", "86");
        textRegion.setText((isCn ? regionVo.getRegionCn() : regionVo.getRegionEn()) + " +" + regionVo.getArea());
        View verification = verificationView.inflate();
        editVerification = (EditText) verification.findViewById(R.id.edit_verification);
        verificationCode = (TextView) verification.findViewById(R.id.verification_code);
        // The send-code button and the region row get this fragment as listener here, because the
        // bindings attach only the submit button.
        verificationCode.setOnClickListener(this);
        countryRegion.setOnClickListener(this);
    }

    /**
     * Runs on the posting thread and replaces the region that both the code request and the reset
     * request use.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onUserRegionEvent(UserRegionEvent regionEvent) {
        regionVo = regionEvent.getRegionVo();
        textRegion.setText((isCn ? regionVo.getRegionCn() : regionVo.getRegionEn()) + " +" + regionVo.getArea());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_phone:
                countryRegion.setVisibility(View.VISIBLE);
                editAccount.setCompoundDrawables(ViewUtils.getDrawable(getContext(), R.mipmap.ic_login_phone), null, null, null);
                editAccount.setInputType(InputType.TYPE_CLASS_PHONE);
                editAccount.setHint(R.string.phone_hint);
                break;
            case R.id.radio_email:
                countryRegion.setVisibility(View.GONE);
                editAccount.setCompoundDrawables(ViewUtils.getDrawable(getContext(), R.mipmap.ic_login_email), null, null, null);
                editAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                editAccount.setHint(R.string.email_hint);
                break;
        }
    }

    @Override
    @OnClick(R.id.btn_login)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.country_region://切换国家/地区
                intentActivity(RegionAreaActivity.class);
                break;
            case R.id.verification_code://获取验证码
                getVerificationCode();
                break;
            case R.id.btn_login://提交
                submit();
                break;
        }
    }

    /**
     * Checks the account with the same rules as submit: all digits plus isMobile for area 86, or
     * isEmail in email mode. platform is 0 for phone and 1 for email.
     */
    private void getVerificationCode() {
        account = editAccount.getText().toString();
        if (groupType.getCheckedRadioButtonId() == R.id.radio_phone) {
            platform = 0;
            if ((TextUtils.isEqual(regionVo.getArea(), "86") && !TextUtils.isMobile(account))
                    || !TextUtils.isNumberic(account)) {
                showShortTost(R.string.login_phone_prompt);
                return;
            }
        } else {
            platform = 1;
            if (!TextUtils.isEmail(account)) {
                showShortTost(R.string.login_phone_prompt);
                return;
            }
        }
        showDialog();
        //获取验证码
        new CodeReq(this, this, account, regionVo.getArea(), platform);
    }

    public void submit() {
        account = editAccount.getText().toString();
        if (groupType.getCheckedRadioButtonId() == R.id.radio_phone) {
            platform = 0;
            if ((TextUtils.isEqual(regionVo.getArea(), "86") && !TextUtils.isMobile(account))
                    || !TextUtils.isNumberic(account)) {
                showShortTost(R.string.login_phone_prompt);
                return;
            }
        } else {
            platform = 1;
            if (!TextUtils.isEmail(account)) {
                showShortTost(R.string.login_phone_prompt);
                return;
            }
        }

        // Checks run in order: account, a non-empty code, password length 6 to 16, then matching
        // passwords. The first failure shows a message and stops.
        vertical = editVerification.getText().toString();
        if (TextUtils.isEmpty(vertical)) {
            showShortTost(R.string.signup_verification_prompt);
            return;
        }

        password = editPassword.getText().toString();
        if (password.length() < 6 || password.length() > 16) {
            showShortTost(R.string.login_password_prompt);
            return;
        } else {
            confirmPassword = editConfirmPassword.getText().toString();
            // For example, "abc123" and "abc124" both have a valid length but differ, so no
            // request is sent.
            if (!TextUtils.isEqual(password, confirmPassword)) {
                showShortTost("Password not the same");
                return;
            }
        }
        showDialog();
        // platform == 1 tells the request that the account is an email address.
        new ResetPasswordReq(this, this, this, regionVo.getArea(), account, vertical, password, platform == 1);
    }

    @Override
    public void onParseSuccess(Object jo, int flag, Object tag) {
        super.onParseSuccess(jo, flag, tag);
        // The dialog is dismissed for every result flag, before the branch on the flag.
        dismissDialog();
        BeanVo bean = (BeanVo) jo;
        switch (flag) {
            case CodeReq.HASH_CODE://获取验证码结果
                // Both requests are expected to return a Boolean in data; false leaves the screen
                // unchanged, with no countdown and no navigation.
                if ((Boolean) bean.getData()) {
                    initCodeTime();
                }
                break;
            case ResetPasswordReq.HASH_CODE://重置密码结果
                if ((Boolean) bean.getData()) {
                    popBackStack();
                }
                break;
        }
    }

    /**
     * The first tick runs at once, dropping number from 60 to 59 and disabling the button. One
     * tick per second then shows 58 down to 1, and the tick that reaches 0 sends what 1, about 59
     * seconds after the start.
     */
    private void initCodeTime() {
        number = 60;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                number--;
                if (number == 0) {
                    mHandler.sendEmptyMessage(1);
                } else {
                    mHandler.sendEmptyMessage(0);
                }
            }
        }, 0, 1000);
    }

    @Override
    public void onDestroy() {
        // timer stays null until a code request has succeeded.
        if (timer != null) {
            timer.cancel();
        }
        // Drops queued tick and end messages so handleMessage cannot touch views after the
        // fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
