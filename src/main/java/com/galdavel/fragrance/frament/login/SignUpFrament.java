/*
 * Runs a sign-up screen where an account is either a phone number with a region code or an email,
 * plus a verification code and a password. Clicks go through onClick. The send button checks the
 * account and issues a CodeReq, and a successful reply starts a 60-second countdown: a Timer
 * thread posts to mHandler, which updates the button label. The sign-up button checks every field,
 * writes a default avatar file if it is absent, and issues a SignUpReq, and onParseSuccess saves
 * the returned account and opens MainActivity. A region picked in another activity arrives as a
 * UserRegionEvent on the EventBus and replaces regionVo.
 */
package com.galdavel.fragrance.frament.login;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ellelio.utils.TextUtils;
import com.galdavel.fragrance.R;
import com.google.gson.Gson;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.user.Account;
import com.galdavel.fragrance.entity.user.RegionVo;
import com.galdavel.fragrance.event.user.UserRegionEvent;
import com.galdavel.fragrance.frament.base.BaseFragment;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.request.assist.CodeReq;
import com.galdavel.fragrance.request.user.SignUpReq;
import com.galdavel.fragrance.ui.MainActivity;
import com.galdavel.fragrance.ui.setting.WebActivity;
import com.galdavel.fragrance.ui.user.RegionAreaActivity;
import com.galdavel.fragrance.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignUpFrament extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private View containerView;
    private OnFragmentValueListener fragmentValueListener;
    private ImageView imageBank;
    private TextView textPrompt;
    private Button btnLogin;
    private TextView textRegion;
    private Button btnSendVertical;
    private EditText editPhone;
    private EditText editPassword;
    private EditText editVertical;
    private boolean isCn;
    private EditText editEmail;
    private View loginLine;
    private RadioGroup accountTypeGroup;
    private View regionAreaView;
    private RegionVo regionVo;
    private Timer timer;
    /**
     * Seconds left in the code countdown. The Timer thread decrements it and mHandler reads it on
     * the main thread.
     */
    private int number = 0;
    /**
     * Holds the phone number or the email, whichever radio is checked. It is set during validation
     * and read again in onParseSuccess to store on the account.
     */
    private String moblie;
    private String password;
    private String vertical;
    /**
     * Message 0 shows the current countdown number on the send button, and message 1 ends the
     * countdown.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Because the timer decrements 60 before the first post, 59 marks the first
                    // tick, so the button is locked once per countdown.
                    if (number == 59) {
                        btnSendVertical.setClickable(false);
                    }
                    btnSendVertical.setText(String.valueOf(number));
                    break;
                case 1:
                    // Stopping the timer here ends the task; otherwise number would keep
                    // decrementing past zero and keep posting message 0.
                    timer.cancel();
                    btnSendVertical.setClickable(true);
                    btnSendVertical.setText(getString(R.string.resend));
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so a recreated view reuses it and init, including its
        // EventBus registration, runs only once per fragment instance.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_sign_up, container, false);
            init();
        }
        return containerView;
    }

    private void init() {
        EventBus.getDefault().register(this);
        isCn = Utils.isCN(getContext());
        imageBank = containerView.findViewById(R.id.image_bank);
        textPrompt = containerView.findViewById(R.id.text_prompt);
        btnLogin = containerView.findViewById(R.id.btn_login);
        textRegion = containerView.findViewById(R.id.text_region);
        btnSendVertical = containerView.findViewById(R.id.btn_send_vertical);
        editPhone = containerView.findViewById(R.id.edit_phone);
        editPassword = containerView.findViewById(R.id.edit_password);
        editVertical = containerView.findViewById(R.id.edit_vertical);
        editEmail = containerView.findViewById(R.id.edit_email);
        loginLine = containerView.findViewById(R.id.login_line);
        accountTypeGroup = containerView.findViewById(R.id.account_type_group);
        regionAreaView = containerView.findViewById(R.id.region_area_view);
        containerView.findViewById(R.id.verification_view).setVisibility(View.VISIBLE);
        containerView.findViewById(R.id.remember_view).setVisibility(View.INVISIBLE);
        containerView.findViewById(R.id.text_sign_up).setVisibility(View.GONE);
        regionAreaView.setOnClickListener(this);
        accountTypeGroup.setOnCheckedChangeListener(this);
        containerView.findViewById(R.id.user_agreement).setOnClickListener(this);
        imageBank.setVisibility(View.VISIBLE);
        textPrompt.setText(getString(R.string.welcome_join));
        btnLogin.setText(getString(R.string.sign_up));
        imageBank.setOnClickListener(this);
        btnSendVertical.setOnClickListener(this);
        containerView.findViewById(R.id.btn_login).setOnClickListener(this);
        // The default region is China with area "86", which also turns on the stricter
        // mobile-number check during validation.
        regionVo = new RegionVo("中国", "China", "86");
        textRegion.setText((isCn ? regionVo.getRegionCn() : regionVo.getRegionEn()) + " +" + regionVo.getArea());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentValueListener, or this cast throws
        // ClassCastException on attach.
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_bank:
                fragmentValueListener.OnFragmentValue(0, null);
                break;
            case R.id.btn_login:
                sendSignUp();
                break;
            case R.id.btn_send_vertical:
                // Only the checked radio decides which field is read; the hidden field's text is
                // ignored.
                if (accountTypeGroup.getCheckedRadioButtonId() == R.id.radio_phone) {
                    moblie = editPhone.getText().toString();
                    // With area "86" the text must pass both isMobile and isNumberic, while any
                    // other area only needs isNumberic. The same rule is repeated in sendSignUp.
                    if ((TextUtils.isEqual(regionVo.getArea(), "86") && !TextUtils.isMobile(moblie)) || !TextUtils.isNumberic(moblie)) {
                        showShortTost(R.string.login_phone_prompt);
                        return;
                    }
                } else {
                    moblie = editEmail.getText().toString();
                    if (!TextUtils.isEmail(moblie)) {
                        showShortTost(R.string.login_phone_prompt);
                        return;
                    }
                }
                // The progress dialog opened here is dismissed in onParseSuccess when the code
                // reply arrives.
                showDialog();
                // The checked radio gives the platform: 1 when moblie is an email, 0 for a phone
                // number.
                new CodeReq(this, this, moblie, regionVo.getArea(), accountTypeGroup.getCheckedRadioButtonId() == R.id.radio_email ? 1 : 0);
                break;
            case R.id.region_area_view:
                intentActivity(RegionAreaActivity.class);
                break;
            case R.id.user_agreement:
                WebActivity.startWebActivity(getContext(), getString(R.string.user_agreement), "");
                break;
        }
    }

    @Override
    public void onParseSuccess(Object result, int requestType, Object requestTag) {
        super.onParseSuccess(result, requestType, requestTag);
        switch (requestType) {
            // verification code request
            case CodeReq.HASH_CODE:
                dismissDialog();
                BeanVo beanVo = (BeanVo) result;
                // The reply data is cast to Boolean. The countdown starts only when it is true,
                // but the dialog is dismissed either way.
                if ((Boolean) beanVo.getData()) {
                    initCodeTime();
                }
                break;
            // sign-up request
            case SignUpReq.HASH_CODE:
                dismissDialog();
                BeanVo userBeanVo = (BeanVo) result;
                // The reply data is serialized to JSON and parsed back as Account, turning
                // whatever Gson produced for it into the Account type before saving. The phone or
                // email and the region from this form are then attached.
                getApp().getAccount().saveAccount(new Gson().fromJson(new Gson().toJson(userBeanVo.getData()), Account.class));
                getApp().getAccount().setMoblie(moblie);
                getApp().getAccount().setRegionCode(regionVo);
                intentActivity(MainActivity.class);
                finishRight();
                break;
        }
    }

    private void initCodeTime() {
        // Worked example: number starts at 60 and the task runs at once and then every 1000 ms, so
        // the button shows 59 down to 1. After about 59 seconds number reaches 0 and message 1
        // restores the resend label.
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

    /**
     * Checks run in this order: account, then a non-empty code, then a password of 6 to 16
     * characters inclusive. For example, a 5-character password is rejected and a 16-character one
     * is accepted. The first failure shows a toast and returns before any request.
     */
    private void sendSignUp() {
        if (accountTypeGroup.getCheckedRadioButtonId() == R.id.radio_phone) {
            moblie = editPhone.getText().toString();
            if ((TextUtils.isEqual(regionVo.getArea(), "86") && !TextUtils.isMobile(moblie)) || !TextUtils.isNumberic(moblie)) {
                showShortTost(R.string.login_phone_prompt);
                return;
            }
        } else {
            moblie = editEmail.getText().toString();
            if (!TextUtils.isEmail(moblie)) {
                showShortTost(R.string.login_phone_prompt);
                return;
            }
        }
        vertical = editVertical.getText().toString();
        if (TextUtils.isEmpty(vertical)) {
            showShortTost(getString(R.string.signup_verification_prompt));
            return;
        }
        password = editPassword.getText().toString();
        if (password.length() < 6 || password.length() > 16) {
            showShortTost(R.string.login_password_prompt);
            return;
        }
        showDialog();
        // If ic_avatar.png is absent, the app logo is written there once and reused on later
        // attempts (the program's SignUpReq sends no avatar).
        File file = new File(getApp().getImageFolder(), "ic_avatar.png");
        if (!file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
            try {
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    // The stream is flushed only if compression reports success, and it is closed
                    // in finally either way. Any exception is only printed, and the sign-up
                    // request below is still sent.
                    if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)) {
                        fos.flush();
                    }
                } finally {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The last argument is true when the email radio is checked, so the request knows whether
        // the account is an email or a phone number.
        new SignUpReq(this, this, this, regionVo.getArea(), moblie, vertical, password, accountTypeGroup.getCheckedRadioButtonId() == R.id.radio_email);
    }

    /**
     * POSTING delivers on the thread that posted the event, so updating textRegion here relies on
     * the event being posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onUserRegionEvent(UserRegionEvent userRegionEvent) {
        regionVo = userRegionEvent.getRegionVo();
        textRegion.setText((isCn ? regionVo.getRegionCn() : regionVo.getRegionEn()) + " +" + regionVo.getArea());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        // Phone mode shows the region picker, phone field and divider line, and email mode hides
        // them and shows only the email field.
        switch (id) {
            case R.id.radio_phone:
                editEmail.setVisibility(View.GONE);
                regionAreaView.setVisibility(View.VISIBLE);
                editPhone.setVisibility(View.VISIBLE);
                loginLine.setVisibility(View.VISIBLE);
                break;
            case R.id.radio_email:
                regionAreaView.setVisibility(View.GONE);
                editPhone.setVisibility(View.GONE);
                loginLine.setVisibility(View.GONE);
                editEmail.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // timer is null if no code was ever sent successfully. Pending tick messages are removed
        // so they cannot touch the button after destroy. The unregister matches the register call
        // in init.
        if (timer != null) {
            timer.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
