/*
 * Runs a password reset for an account identified by phone number with region code, or by email. A
 * first button requests a verification code, then the form submits the code with a new password
 * entered twice. Both buttons validate the identifier the same way before sending CodeReq or
 * ResetPasswordReq, and both replies come back to onParseSuccess. A successful code request starts
 * a countdown: a Timer thread decrements number once a second and posts to mHandler, which updates
 * the send button on the main thread and re-enables it at zero. A successful reset sends 0 to the
 * host, as does a click on image_bank.
 */
package com.galdavel.fragrance.frament.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ellelio.utils.TextUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.user.RegionVo;
import com.galdavel.fragrance.event.user.UserRegionEvent;
import com.galdavel.fragrance.frament.base.BaseFragment;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.request.assist.CodeReq;
import com.galdavel.fragrance.request.user.ResetPasswordReq;
import com.galdavel.fragrance.ui.user.RegionAreaActivity;
import com.galdavel.fragrance.utils.Utils;
import com.galdavel.fragrance.view.title.TitleBar;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 忘记密码
 */

public class RetrievePasswordFrament extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Cached root view, so init and its EventBus registration run once per instance.
     */
    private View containerView;
    private TitleBar titleBar;
    private OnFragmentValueListener fragmentValueListener;

    private EditText editPhone;
    private EditText editVertical;
    private EditText editPassword;
    private Button btnSendVertical;
    private TextView textRegion;
    private EditText editEmail;
    private View loginLine;
    private RadioGroup accountTypeGroup;
    private View regionAreaView;
    private EditText editNewPassword;

    /**
     * Region sent with both requests; area 86 adds the isMobile check.
     */
    private RegionVo regionVo;
    /**
     * Identifier validated last, holding the phone text or the email text depending on the
     * selected type.
     */
    private String moblie;
    private String vertical;
    private boolean isCn;
    private String password;
    private String newPassword;
    /**
     * Created on each successful code request and cancelled when the countdown ends or in
     * onDestroy.
     */
    private Timer timer;
    /**
     * Seconds left; written by the Timer thread and read by mHandler on the main thread.
     */
    private int number = 0;//设置倒计时变量

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_retrieve_password, container, false);
            init();
        }
        return containerView;
    }

    private void init() {
        EventBus.getDefault().register(this);
        isCn = Utils.isCN(getContext());

        titleBar = (TitleBar) containerView.findViewById(R.id.title_bar);
        // Passes this fragment as the click listener for the title bar's left image.
        titleBar.setImageLeftClick(this);
        editPhone = (EditText) containerView.findViewById(R.id.edit_phone);
        editVertical = (EditText) containerView.findViewById(R.id.edit_vertical);
        editPassword = (EditText) containerView.findViewById(R.id.edit_password);
        editNewPassword = (EditText) containerView.findViewById(R.id.edit_new_password);
        btnSendVertical = (Button) containerView.findViewById(R.id.btn_send_vertical);
        textRegion = (TextView) containerView.findViewById(R.id.text_region);
        editEmail = (EditText) containerView.findViewById(R.id.edit_email);
        loginLine = containerView.findViewById(R.id.login_line);
        accountTypeGroup = (RadioGroup) containerView.findViewById(R.id.account_type_group);
        regionAreaView = containerView.findViewById(R.id.region_area_view);

        btnSendVertical.setOnClickListener(this);
        containerView.findViewById(R.id.btn_submit).setOnClickListener(this);
        regionAreaView.setOnClickListener(this);
        accountTypeGroup.setOnCheckedChangeListener(this);

        // Starts at China +86 until a UserRegionEvent replaces it.
        regionVo = new RegionVo("中国", "China", "86");
        textRegion.setText((isCn ? regionVo.getRegionCn() : regionVo.getRegionEn()) + " +" + regionVo.getArea());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentValueListener or attaching throws
        // ClassCastException.
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_bank:
                // 0 is also the value sent after a successful reset.
                fragmentValueListener.OnFragmentValue(0, null);
                break;
            case R.id.region_area_view:
                intentActivity(RegionAreaActivity.class);
                break;
            case R.id.btn_send_vertical:
                // Same identifier checks as sendSubmit; failing input shows a toast and sends
                // nothing.
                if (accountTypeGroup.getCheckedRadioButtonId() == R.id.radio_phone) {
                    moblie = editPhone.getText().toString();
                    // For area 86 both isMobile and isNumberic must pass; any other area needs
                    // only isNumberic.
                    if ((TextUtils.isEqual(regionVo.getArea(), "86")&&!TextUtils.isMobile(moblie))||!TextUtils.isNumberic(moblie)) {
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

                showDialog();
                // The type flag is 1 for email and 0 for phone; the countdown starts only when the
                // reply's data is true.
                new CodeReq(this, this, moblie, regionVo.getArea(), accountTypeGroup.getCheckedRadioButtonId() == R.id.radio_email ? 1 : 0);
                break;
            case R.id.btn_submit:
                sendSubmit();
                break;
        }
    }

    /**
     * Checks the identifier, a non-empty code, the password length and the confirmation match, in
     * that order, stopping at the first failure; checking the length of the first field is enough
     * because the second must equal it.
     */
    public void sendSubmit() {
        if (accountTypeGroup.getCheckedRadioButtonId() == R.id.radio_phone) {
            moblie = editPhone.getText().toString();
            if ((TextUtils.isEqual(regionVo.getArea(), "86")&&!TextUtils.isMobile(moblie))||!TextUtils.isNumberic(moblie)) {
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
            showShortTost(R.string.signup_verification_prompt);
            return;
        }

        password = editPassword.getText().toString();
        // 6 to 16 characters inclusive; a 17-character password is rejected.
        if (password.length() < 6 || password.length() > 16) {
            showShortTost(R.string.login_password_prompt);
            return;
        }
        newPassword = editNewPassword.getText().toString();
        // The confirmation must match exactly: "abc123" against "abc124" shows the mismatch toast.
        if (!TextUtils.isEqual(password, newPassword)) {
            showShortTost("Password not the same");
            return;
        }

        showDialog();
        // Sends the code and the first password; the boolean is true in email mode.
        new ResetPasswordReq(this, this, this, regionVo.getArea(), moblie, vertical, password, accountTypeGroup.getCheckedRadioButtonId() == R.id.radio_email);
    }


    /**
     * number starts at 60 and the task's first run is immediate, so the button shows 59 at once,
     * then 58 down to 1 a second apart; the 60th run, about 59 seconds later, reaches 0 and sends
     * message 1.
     */
    private void initCodeTime() {
        number = 60;
        timer = new Timer();
        // The TimerTask runs on the Timer's own thread, so it touches no views and only posts
        // messages to mHandler.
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
     * Created without a Looper argument, it binds to the thread that constructs the fragment, and
     * the button updates happen on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // 59 marks the first tick, when the button is disabled to block further code
                    // requests during the countdown.
                    if (number == 59) {
                        btnSendVertical.setClickable(false);
                    }
                    btnSendVertical.setText(String.valueOf(number));
                    break;
                case 1:
                    // Stopping the timer at zero keeps number from going negative and posting more
                    // ticks.
                    timer.cancel();
                    btnSendVertical.setClickable(true);
                    btnSendVertical.setText("Resend");
                    break;
            }
        }
    };

    @Override
    public void onParseSuccess(Object object, int requestCode, Object extraData) {
        super.onParseSuccess(object, requestCode, extraData);
        // Every reply here is cast to BeanVo and the dialog is dismissed before branching on the
        // request code.
        BeanVo beanVo = (BeanVo) object;
        dismissDialog();
        switch (requestCode) {
            case CodeReq.HASH_CODE:
                // The data is unboxed as Boolean, so a null value throws NullPointerException;
                // false leaves the button unchanged.
                if ((Boolean) beanVo.getData()) {
                    initCodeTime();
                }
                break;
            case ResetPasswordReq.HASH_CODE:
                // A true result sends 0 to the host; false leaves the form as it was filled.
                if ((Boolean) beanVo.getData()) {
                    //跳转到登录密码
                    fragmentValueListener.OnFragmentValue(0, null);
                }
                break;
        }
    }

    /**
     * 选择国家
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onUserRegionEvent(UserRegionEvent event) {
        // POSTING delivery runs on the posting thread, so the picker must post on the main thread
        // for this textRegion update.
        regionVo = event.getRegionVo();
        textRegion.setText((isCn ? regionVo.getRegionCn() : regionVo.getRegionEn()) + " +" + regionVo.getArea());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Toggles which identifier field is visible; onClick and sendSubmit read the checked id
        // directly, so the field they validate is the one shown.
        switch (checkedId) {
            case R.id.radio_email:
                regionAreaView.setVisibility(View.GONE);
                editPhone.setVisibility(View.GONE);
                loginLine.setVisibility(View.GONE);
                editEmail.setVisibility(View.VISIBLE);
                break;
            case R.id.radio_phone:
                editEmail.setVisibility(View.GONE);
                regionAreaView.setVisibility(View.VISIBLE);
                editPhone.setVisibility(View.VISIBLE);
                loginLine.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // timer stays null until the first successful code request.
        if (timer != null) {
            timer.cancel();
        }
        // Drops pending ticks so a queued message cannot update the button or cancel the timer
        // after destruction.
        mHandler.removeCallbacksAndMessages(null);
        // Matches the single registration made in init.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
