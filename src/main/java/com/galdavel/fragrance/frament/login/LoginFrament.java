/*
 * Shows a login form that accepts either a phone number with a region code or an email, plus a
 * password, and checks them before sending a LoginReq. The view is inflated and wired once in
 * init. The region starts as China +86 and is replaced whenever a UserRegionEvent arrives from the
 * region picker. When the login reply reaches onParseSuccess, the returned account is saved with
 * the typed identifier, the optional password and the region, and MainActivity is opened.
 * Forget-password and sign-up taps are passed to the host activity through
 * OnFragmentValueListener.
 */
package com.galdavel.fragrance.frament.login;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.galdavel.fragrance.request.user.LoginReq;
import com.galdavel.fragrance.ui.MainActivity;
import com.galdavel.fragrance.ui.user.RegionAreaActivity;
import com.galdavel.fragrance.utils.ImageShowUtil;
import com.galdavel.fragrance.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录界面
 */
public class LoginFrament extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Cached root view; keeping it lets onCreateView return the same view and skip init when the
     * view is requested again.
     */
    private View containerView;
    private OnFragmentValueListener fragmentValueListener;

    private ImageView userAvatar;
    private EditText editPhone;
    private EditText editPassword;
    private CheckBox checkRemember;
    private TextView textRegion;
    private EditText editEmail;
    private View loginLine;
    private RadioGroup accountTypeGroup;
    private View regionAreaView;

    /**
     * Region whose area code is sent with the login; it also decides how strictly the phone number
     * is checked.
     */
    private RegionVo regionVo;
    /**
     * Identifier last validated by sendLogin: the phone text or, in email mode, the email text; it
     * is saved to the account on success.
     */
    private String moblie;
    private String password;
    private boolean isCn;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // init runs only on the first inflation, so EventBus registration and listener wiring
        // happen once per fragment instance; registering the same subscriber twice would make
        // EventBus throw.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_sign_up, container, false);
            init();
        }
        return containerView;
    }

    private void init() {
        isCn = Utils.isCN(getContext());
        EventBus.getDefault().register(this);

        userAvatar = (ImageView) containerView.findViewById(R.id.user_avatar);
        editPhone = (EditText) containerView.findViewById(R.id.edit_phone);
        editPassword = (EditText) containerView.findViewById(R.id.edit_password);
        checkRemember = (CheckBox) containerView.findViewById(R.id.check_remember);
        textRegion = (TextView) containerView.findViewById(R.id.text_region);
        editEmail = (EditText) containerView.findViewById(R.id.edit_email);
        loginLine = containerView.findViewById(R.id.login_line);
        accountTypeGroup = (RadioGroup) containerView.findViewById(R.id.account_type_group);
        regionAreaView = containerView.findViewById(R.id.region_area_view);

        containerView.findViewById(R.id.text_forget).setOnClickListener(this);
        containerView.findViewById(R.id.text_sign_up).setOnClickListener(this);
        containerView.findViewById(R.id.btn_login).setOnClickListener(this);
        regionAreaView.setOnClickListener(this);
        accountTypeGroup.setOnCheckedChangeListener(this);
        ImageShowUtil.loadCirPicture(R.mipmap.ic_logo, userAvatar);

        // Prefills the form only when a stored mobile is non-empty; the stored password is empty
        // if it was saved by a login with remember unchecked.
        if (!TextUtils.isEmpty(getApp().getAccount().getMoblie())) {
            editPhone.setText(getApp().getAccount().getMoblie());
            editPassword.setText(getApp().getAccount().getPassword());
        }
        // Default region is China with area code 86, shown as "China +86" when isCn is false.
        regionVo = new RegionVo("中国", "China", "86");
        textRegion.setText((isCn ? regionVo.getRegionCn() : regionVo.getRegionEn()) + " +" + regionVo.getArea());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentValueListener, otherwise this cast throws
        // ClassCastException during attach.
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_forget:
                // 2 and 1 are the values this fragment sends to the host for forget-password and
                // sign-up; the host decides what they switch to.
                fragmentValueListener.OnFragmentValue(2, null);
                break;
            case R.id.text_sign_up:
                fragmentValueListener.OnFragmentValue(1, null);
                break;
            case R.id.region_area_view:
                intentActivity(RegionAreaActivity.class);
                break;
            case R.id.btn_login:
                //登陆
                sendLogin();
                break;
        }
    }

    /**
     * Validates the field for the selected account type and then the password, stopping at the
     * first failure with a toast; only when both pass does it show the progress dialog and send
     * LoginReq.
     */
    private void sendLogin() {
        if (accountTypeGroup.getCheckedRadioButtonId() == R.id.radio_phone) {
            moblie = editPhone.getText().toString();
            // For area 86 the text must pass both isMobile and isNumberic; for any other area only
            // isNumberic applies.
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

        password = editPassword.getText().toString();
        // Length must be 6 to 16 inclusive: 5 characters are rejected, 16 are accepted.
        if (password.length() < 6 || password.length() > 16) {
            showShortTost(R.string.login_password_prompt);
            return;
        }
        showDialog();
        // The last argument is true in email mode; the reply is handled under LoginReq.HASH_CODE
        // in onParseSuccess, which dismisses the dialog.
        new LoginReq(this, this, this, regionVo.getArea(), moblie, password, accountTypeGroup.getCheckedRadioButtonId() == R.id.radio_email);
    }


    @Override
    public void onParseSuccess(Object object, int requestCode, Object extraData) {
        super.onParseSuccess(object, requestCode, extraData);
        switch (requestCode) {
            case LoginReq.HASH_CODE:
                dismissDialog();
                BeanVo beanVo = (BeanVo) object;
                // Serializing getData to JSON and parsing it back converts whatever object the
                // response holds into an Account.
                getApp().getAccount().saveAccount(new Gson().fromJson(new Gson().toJson(beanVo.getData()), Account.class));
                // These setters run after saveAccount, so the typed identifier, the password
                // choice and the region are applied on top of the saved server data.
                getApp().getAccount().setMoblie(moblie);
                // The password is kept only when remember is checked; otherwise an empty string is
                // stored, and init later prefills an empty field.
                getApp().getAccount().setPassword(checkRemember.isChecked() ? password : "");
                getApp().getAccount().setRegionCode(regionVo);

                intentActivity(MainActivity.class);
                finishRight();
                break;
        }
    }

    /**
     * 选择地区
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onUserRegionEvent(UserRegionEvent event) {
        // POSTING mode runs this on the poster's thread, so the event must be posted from the main
        // thread because it updates textRegion.
        regionVo = event.getRegionVo();
        textRegion.setText((isCn ? regionVo.getRegionCn() : regionVo.getRegionEn()) + " +" + regionVo.getArea());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Email mode hides the region row, phone field and divider and shows the email field;
        // phone mode reverses this. sendLogin reads the checked id again, so the field it
        // validates matches the one shown.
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
        // Unregistered in onDestroy rather than onDestroyView because registration happens once
        // per instance in init, not once per view creation.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
