/*
 * Runs a sign-up screen where the user picks phone or email, requests a verification code, then
 * submits account, code and password. Input goes from the bound views into CodeReq or SignUpReq,
 * and results come back through onParseSuccess, keyed by each request's HASH_CODE. A successful
 * code request starts a Timer whose background ticks go to mHandler, so the countdown text is
 * changed on the handler's thread. The region is shared state: it is set to a default in init and
 * replaced whenever a UserRegionEvent arrives. onDestroy stops the timer, drops pending messages
 * and unregisters from EventBus.
 */
package com.galdavel.fragrance.frament.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.galdavel.fragrance.ui.user.RegionAreaActivity;
import com.galdavel.fragrance.utils.Utils;
import com.galdavel.fragrance.utils.ViewUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignUpFragment extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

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
    @BindView(R.id.verification_view)
    ViewStub verificationView;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * Both views live inside the inflated verification stub and are looked up in init rather than
     * bound, so they stay null until init runs.
     */
    EditText editVerification;
    TextView verificationCode;

    /**
     * Set from Utils.isCN in init and used to choose between the Chinese and English region name
     * in the label.
     */
    private boolean isCn = false;
    private View containerView;

    private String account;
    private String password;
    /**
     * Verification code text typed by the user, sent with the sign-up request.
     */
    private String vertical;
    /**
     * 0 for phone and 1 for email; getVerificationCode passes the number to CodeReq, and signUp
     * passes platform == 1 to SignUpReq.
     */
    private int platform;

    private RegionVo regionVo;

    /**
     * Seconds left in the countdown, written by the timer thread and read by mHandler.
     */
    private int number = 0;
    private Timer timer;
    private OnFragmentValueListener fragmentValueListener;

    // 0: countdown tick, 1: countdown finished
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The Handler is tied to the looper of the thread that constructs the fragment, so the
            // timer thread only sends message codes here and all view changes happen on that
            // thread.
            switch (msg.what) {
                case 0:
                    // initCodeTime starts at 60 and decrements before sending, so the first tick
                    // arrives with number at 59; the send button is disabled then and re-enabled
                    // only by message 1.
                    if (number == 59) {
                        verificationCode.setClickable(false);
                    }
                    verificationCode.setText(String.valueOf(number));
                    break;
                case 1:
                    // Stops the schedule so no tick follows the final message.
                    timer.cancel();
                    verificationCode.setClickable(true);
                    verificationCode.setText(verificationCode.getContext().getString(R.string.resend));
                    break;
            }
        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate, bind and init run only on the first call; later calls return the cached view,
        // so the one-shot ViewStub inflate and the EventBus registration never run twice.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.fragment_login, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    private void init() {
        // Paired with unregister in onDestroy; onUserRegionEvent is the subscriber method.
        EventBus.getDefault().register(this);
        isCn = Utils.isCN(getContext());
        groupType.setOnCheckedChangeListener(this);
        // Area "86" is the default until a UserRegionEvent replaces it, and that area code also
        // drives phone validation in getVerificationCode and signUp.
        regionVo = new RegionVo("中国", "China", "86");
        // The label is the localized name plus area code, e.g. "China +86" when isCn is false.
        textRegion.setText((isCn ? regionVo.getRegionCn() : regionVo.getRegionEn()) + " +" + regionVo.getArea());
        btnLogin.setText(R.string.sign_up);
        // ViewStub.inflate replaces the stub in its parent, so this must run only once; the
        // send-code view gets this fragment as its click listener because the @OnClick list does
        // not include it.
        View view = verificationView.inflate();
        editVerification = view.findViewById(R.id.edit_verification);
        verificationCode = view.findViewById(R.id.verification_code);
        verificationCode.setOnClickListener(this);
    }


    @Override
    @OnClick({R.id.country_region, R.id.btn_login})
    public void onClick(View view) {
        // country_region and btn_login arrive here through the binding's listeners, and
        // verification_code through the listener set in init.
        switch (view.getId()) {
            case R.id.country_region:
                intentActivity(RegionAreaActivity.class);
                break;
            case R.id.btn_login:
                signUp();
                break;
            case R.id.verification_code:
                getVerificationCode();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Phone mode shows the region row with a phone keyboard and hint; email mode hides the
        // region row and switches to an email keyboard.
        switch (id) {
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

    private void getVerificationCode() {
        // The account is read fresh on each call, and platform is set even when validation then
        // fails.
        account = editAccount.getText().toString();
        if (groupType.getCheckedRadioButtonId() == R.id.radio_phone) {
            platform = 0;
            // Because && binds tighter than ||, a phone number is rejected when
            // TextUtils.isNumberic fails, or when the area is "86" and TextUtils.isMobile fails;
            // for any other area, a string that passes isNumberic is accepted.
            if ((TextUtils.isEqual(regionVo.getArea(), "86") && !TextUtils.isMobile(account) || !TextUtils.isNumberic(account))) {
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
        // The dialog is dismissed in onParseSuccess when the CodeReq result arrives.
        showDialog();
        new CodeReq(this, this, account, regionVo.getArea(), platform);
    }

    private void signUp() {
        // Checks run in order: account, verification code, password. The first failure shows a
        // prompt and returns before any dialog or request.
        account = editAccount.getText().toString();
        if (groupType.getCheckedRadioButtonId() == R.id.radio_phone) {
            platform = 0;
            if ((TextUtils.isEqual(regionVo.getArea(), "86") && !TextUtils.isMobile(account) || !TextUtils.isNumberic(account))) {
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
        vertical = editVerification.getText().toString();
        if (TextUtils.isEmpty(vertical)) {
            showShortTost(getString(R.string.signup_verification_prompt));
            return;
        }
        password = editPassword.getText().toString();
        // Length must be 6 to 16 inclusive: 5 characters are rejected, 6 and 16 pass, and 17 is
        // rejected.
        if (password.length() < 6 || password.length() > 16) {
            showShortTost(R.string.login_password_prompt);
            return;
        }
        showDialog();
        // The avatar file is written from the app logo only if it does not already exist, then
        // reused. Exceptions while writing are only printed; the program's SignUpReq sends no avatar.
        File file = new File(getApp().getImageFolder(), "ic_avatar.png");
        if (!file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
            try {
                FileOutputStream fos = new FileOutputStream(file);
                try {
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
        // The last argument is true for email sign-up and false for phone.
        new SignUpReq(this, this, this, regionVo.getArea(), account, vertical, password, platform == 1);
    }


    @Override
    public void onParseSuccess(Object object, int key, Object object2) {
        super.onParseSuccess(object, key, object2);
        switch (key) {
            // verification code request
            case CodeReq.HASH_CODE:
                dismissDialog();
                BeanVo beanVo = (BeanVo) object;
                // Only a true data flag starts the countdown; otherwise the dialog closes and the
                // send button stays clickable.
                if ((Boolean) beanVo.getData()) {
                    initCodeTime();
                }
                break;
            // sign-up request
            case SignUpReq.HASH_CODE:
                dismissDialog();
                beanVo = (BeanVo) object;
                // getData is serialized back to JSON and parsed again so Gson maps it onto an
                // Account before it is saved.
                getApp().getAccount().saveAccount(new Gson().fromJson(new Gson().toJson(beanVo.getData()), Account.class));
                // The typed account string is stored as the mobile even in email mode, together
                // with the selected region.
                getApp().getAccount().setMoblie(account);
                getApp().getAccount().setRegionCode(regionVo);
                // The main screen opens and this one closes only after the account is saved.
                intentActivity(MainActivity.class);
                finishRight();
                break;
        }
    }

    private void initCodeTime() {
        // Counting starts at 60, and the task runs at once and then every 1000 ms, so 60 runs
        // bring number to 0 after about 59 seconds, when message 1 ends the countdown.
        number = 60;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread, so it never touches views and only sends message
                // codes to mHandler.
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
     * POSTING delivers on the poster's thread, and this method sets view text, so the event has to
     * be posted from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onUserRegionEvent(UserRegionEvent event) {
        regionVo = event.getRegionVo();
        textRegion.setText((isCn ? regionVo.getRegionCn() : regionVo.getRegionEn()) + " +" + regionVo.getArea());
    }

    @Override
    public void onDestroy() {
        // Timer stays null until the first successful code request.
        if (timer != null) {
            timer.cancel();
        }
        // Removing queued messages keeps a pending tick from touching views after destroy.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
