/*
 * Lets the user add a staff member by phone number or email address. A radio group switches the
 * input between the two modes, and the area-code label opens a region picker whose choice arrives
 * as a UserRegionEvent. The confirm button validates the input before sending ApplyStaffReq. A
 * true response closes the fragment and posts StaffRefreshEvent, which StaffAccountFrament uses to
 * reload its list. EventBus registration happens once in init and is undone in onDestroy.
 */
package com.galdavel.fragrance.frament.staff;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ellelio.utils.TextUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.user.RegionVo;
import com.galdavel.fragrance.event.staff.StaffRefreshEvent;
import com.galdavel.fragrance.event.user.UserRegionEvent;
import com.galdavel.fragrance.frament.base.BaseFragment;
import com.galdavel.fragrance.request.staff.ApplyStaffReq;
import com.galdavel.fragrance.ui.user.RegionAreaActivity;
import com.galdavel.fragrance.view.title.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddStaffFrament extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private View containerView;

    private TitleBar titleBar;
    private TextView areaCode;
    private EditText editMobile;
    private RadioGroup groupAccount;

    /**
     * Region whose area code is shown with a leading plus and sent with every application. It
     * starts from the account's stored region and is replaced by region events.
     */
    private RegionVo regionVo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation and init happen once per fragment instance. Running init again would register
        // with EventBus a second time, which EventBus rejects.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_staff_add, container, false);
            init();
        }
        return containerView;
    }

    private void init() {
        EventBus.getDefault().register(this);
        titleBar = (TitleBar) containerView.findViewById(R.id.title_bar);
        editMobile = (EditText) containerView.findViewById(R.id.edit_mobile);
        areaCode = (TextView) containerView.findViewById(R.id.area_code);
        groupAccount = (RadioGroup) containerView.findViewById(R.id.group_account);

        titleBar.setImageLeftClick(this);
        groupAccount.setOnCheckedChangeListener(this);
        containerView.findViewById(R.id.btn_confirm).setOnClickListener(this);
        areaCode.setOnClickListener(this);
        // The listener is set before this check, so the check fires onCheckedChanged and the form
        // starts in phone mode with the area code visible.
        groupAccount.check(R.id.radio_phone);

        regionVo = getApp().getAccount().getRegionCode();

        // Falls back to a fixed region with area "86" when the account has none, so the later
        // getArea calls always have a value.
        if (regionVo == null) {
            regionVo = new RegionVo("\u4e2d\u56fd", "China", "86");
        }

        areaCode.setText("+" + regionVo.getArea());
    }

    @Override
    public void onClick(View v) {
        String account;

        switch (v.getId()) {
            case R.id.image_bank:
                popBackStack();
                break;
            case R.id.area_code:
                intentActivity(RegionAreaActivity.class);
                break;
            case R.id.btn_confirm:
                account = editMobile.getText().toString();
                if (groupAccount.getCheckedRadioButtonId() == R.id.radio_phone) {
                    // With area "86" the account must pass both isMobile and isNumberic; for any
                    // other area only isNumberic is required.
                    if ((TextUtils.isEqual(regionVo.getArea(), "86") && !TextUtils.isMobile(account)) || !TextUtils.isNumberic(account)) {
                        showShortTost(R.string.login_phone_prompt);
                        return;
                    }
                } else {
                    if (!TextUtils.isEmail(account)) {
                        showShortTost(R.string.login_phone_prompt);
                        return;
                    }
                }
                showDialog();
                // The last argument encodes the mode: 0 for phone, 1 for email. The area is sent
                // in both modes even though its label is hidden for email. The response is handled
                // in onParseSuccess.
                new ApplyStaffReq(this, this, account, regionVo.getArea(), groupAccount.getCheckedRadioButtonId() == R.id.radio_phone ? 0 : 1);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onUserRegionEvent(UserRegionEvent regionEvent) {
        // Handled on the posting thread, so the label is updated directly from whatever thread
        // posts the event.
        regionVo = regionEvent.getRegionVo();
        areaCode.setText("+" + regionVo.getArea());
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_phone:
                areaCode.setVisibility(View.VISIBLE);
                editMobile.setInputType(InputType.TYPE_CLASS_PHONE);
                editMobile.setHint(R.string.add_employee_mobile_hint);
                break;
            case R.id.radio_email:
                areaCode.setVisibility(View.GONE);
                editMobile.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                editMobile.setHint(R.string.add_employee_email_hint);
                break;
        }
    }

    @Override
    public void onParseSuccess(Object obj, int taskId, Object bundle) {
        super.onParseSuccess(obj, taskId, bundle);
        BeanVo beanVo = (BeanVo) obj;
        dismissDialog();
        // getData is unboxed as a boolean. On false the dialog closes but the form stays open for
        // another try.
        if ((boolean) beanVo.getData()) {
            popBackStack();
            EventBus.getDefault().post(new StaffRefreshEvent());
        }
    }
}
