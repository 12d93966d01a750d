/*
 * Drives the sign-in screen, where the user logs in with a phone number and region code or with an
 * email address. onCreateView inflates the layout once, binds the views and runs init, which
 * registers for region events, shows the default region and fills in saved credentials. Taps go
 * through onClick: the region row opens a picker whose choice returns as a UserRegionEvent, the
 * login button validates input in sendLogin and starts a LoginReq, and the register and
 * forgot-password links are passed to the host. A successful login arrives in onParseSuccess,
 * which stores the account and opens the main screen.
 */
package com.galdavel.fragrance.frament.login;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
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
import com.galdavel.fragrance.request.user.LoginReq;
import com.galdavel.fragrance.ui.MainActivity;
import com.galdavel.fragrance.ui.user.RegionAreaActivity;
import com.galdavel.fragrance.utils.Utils;
import com.galdavel.fragrance.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录界面，支持Email/Phone登录
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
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

    @BindView(R.id.login_more_view)
    ViewStub loginMoreView;
    /**
     * These two live in the inflated login_more_view stub, not the main layout, so init looks them
     * up instead of ButterKnife binding them.
     */
    TextView forgetPassword;
    CheckBox checkRemember;

    /**
     * Caches the inflated root so a later onCreateView returns the same view and does not bind,
     * register or inflate the stub again.
     */
    private View containerView;
    /**
     * 0 for phone login and 1 for email; sendLogin sets it and passes it to LoginReq as platform
     * == 1.
     */
    private int platform;
    private String account;
    private String password;

    /**
     * Region whose area code goes into the request and, after login, into the saved account; it
     * starts as China with area 86 and onUserRegionEvent replaces it.
     */
    private RegionVo regionVo;
    private OnFragmentValueListener fragmentValueListener;
    private boolean isCn = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentValueListener, or this cast throws ClassCastException
        // when the fragment attaches.
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // init must run only once, because EventBus rejects a second register of the same
        // subscriber and a ViewStub can be inflated only once.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.fragment_login, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    private void init() {
        EventBus.getDefault().register(this);
        isCn = Utils.isCN(getContext());
        groupType.setOnCheckedChangeListener(this);
        regionVo = new RegionVo("中国", "China", "86");
        // Shows the Chinese or English name followed by the area code, for example "中国 +86" when
        // isCn is true and "China +86" otherwise.
        textRegion.setText((isCn ? regionVo.getRegionCn() : regionVo.getRegionEn()) + " +" + regionVo.getArea());
        // Fills both fields only when a mobile is stored; the stored password is empty unless
        // remember was checked at the last successful login.
        if (!TextUtils.isEmpty(getApp().getAccount().getMoblie())) {
            editAccount.setText(getApp().getAccount().getMoblie());
            editPassword.setText(getApp().getAccount().getPassword());
        }
        View moreView = loginMoreView.inflate();
        checkRemember = (CheckBox) moreView.findViewById(R.id.check_remember);
        forgetPassword = (TextView) moreView.findViewById(R.id.forget_password);
        forgetPassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        forgetPassword.getPaint().setAntiAlias(true);
        // These two links are outside the ButterKnife bindings, so they get this fragment as their
        // listener here and reach the same onClick.
        moreView.findViewById(R.id.create_new_user).setOnClickListener(this);
        forgetPassword.setOnClickListener(this);
    }

    @Override
    @OnClick({R.id.country_region, R.id.btn_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.country_region://切换国家/地区
                intentActivity(RegionAreaActivity.class);
                break;
            case R.id.btn_login://登录
                sendLogin();
                break;
            case R.id.create_new_user://注册
                // Codes sent to the host: 1 for the register link and 2 for forgot password, with
                // no value attached.
                fragmentValueListener.OnFragmentValue(1, null);
                break;
            case R.id.forget_password://忘记密码
                fragmentValueListener.OnFragmentValue(2, null);
                break;
        }
    }

    private void sendLogin() {
        account = editAccount.getText().toString();
        if (groupType.getCheckedRadioButtonId() == R.id.radio_phone) {
            platform = 0;
            // A phone account must be all digits and, with area 86, must also pass isMobile; other
            // areas only need digits.
            if ((TextUtils.isEqual(regionVo.getArea(), "86") && !TextUtils.isMobile(account))//判断手机号码是否合法
                    || !TextUtils.isNumberic(account)) {
                showShortTost(R.string.login_phone_prompt);
                return;
            }
        } else {
            platform = 1;
            if (!TextUtils.isEmail(account)) {//判断邮箱是否合法
                showShortTost(R.string.login_phone_prompt);
                return;
            }
        }

        //判断密码是否合法
        password = editPassword.getText().toString();
        // Accepts 6 to 16 characters inclusive, so a 5-character password is rejected and a
        // 16-character one passes.
        if (password.length() < 6 || password.length() > 16) {
            showShortTost(R.string.login_password_prompt);
            return;
        }

        showDialog();
        // The response returns through onParseSuccess under LoginReq.HASH_CODE, where the progress
        // dialog is dismissed.
        new LoginReq(this, this, this, regionVo.getArea(), account, password, platform == 1);//开始登录
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switches the account field between phone and email mode; the region row applies only to
        // phone numbers, so email mode hides it.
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

    /**
     * POSTING runs this on the thread that posted the event, so the TextView update depends on the
     * event coming from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onUserRegionEvent(UserRegionEvent regionEvent) {
        regionVo = regionEvent.getRegionVo();
        textRegion.setText((isCn ? regionVo.getRegionCn() : regionVo.getRegionEn()) + " +" + regionVo.getArea());
    }

    @Override
    public void onParseSuccess(Object jo, int flag, Object tag) {
        super.onParseSuccess(jo, flag, tag);
        switch (flag) {
            case LoginReq.HASH_CODE://登录结果
                dismissDialog();
                BeanVo bean = (BeanVo) jo;
                // Turns the generic response data into an Account by serialising it to JSON and
                // parsing that JSON as an Account.
                getApp().getAccount().saveAccount(new Gson().fromJson(new Gson().toJson(bean.getData()), Account.class));
                getApp().getAccount().setMoblie(account);
                // Keeps the password only when remember is checked and stores an empty string
                // otherwise; init later puts that value back into the password field.
                getApp().getAccount().setPassword(checkRemember.isChecked() ? password : "");
                getApp().getAccount().setRegionCode(regionVo);
                intentActivity(MainActivity.class);
                finishRight();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters so that EventBus no longer holds or calls this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
