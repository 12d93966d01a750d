/*
 * Transfers a device to another account named by a phone number or an email address. The view is
 * bound with ButterKnife once, then init loads the region code, defaulting to "86", and the device
 * id and name from the arguments. sendTransfer checks the input against the chosen account type
 * and sends TransferReq when hosted by EquipmentDetailsActivity, otherwise TransferByGidReq. A
 * UserRegionEvent replaces the region and its shown area code. Any successful response shows a
 * toast and pops the back stack.
 */
package com.galdavel.fragrance.frament.fragrance;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellelio.utils.TextUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.user.RegionVo;
import com.galdavel.fragrance.event.user.UserRegionEvent;
import com.galdavel.fragrance.frament.base.BaseFragment;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.request.fragrance.transfer.TransferByGidReq;
import com.galdavel.fragrance.request.fragrance.transfer.TransferReq;
import com.galdavel.fragrance.ui.equipment.EquipmentDetailsActivity;
import com.galdavel.fragrance.ui.user.RegionAreaActivity;
import com.galdavel.fragrance.view.title.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 转让
 */

public class TransferFragment extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Inflated once and reused, so binding and init run only on first creation.
     */
    private View containerView;
    //控件
    private OnFragmentValueListener fragmentValueListener;
    /**
     * Package-private so TransferFragment_ViewBinding can assign it directly during
     * ButterKnife.bind.
     */
    @BindView(R.id.title_bar)
    TitleBar titleBar;


    @BindView(R.id.device_name)
    TextView deviceName;
    @BindView(R.id.area_code)
    TextView areaCode;

    @BindView(R.id.group_account)
    RadioGroup groupAccount;
    @BindView(R.id.edit_phone)
    EditText editPhone;

    /**
     * Its area gives the "+" prefix and decides whether mobile-format validation applies.
     */
    private RegionVo regionVo;
    /**
     * Device id from the "ID" argument, sent as the transfer target; 0 when there are no
     * arguments.
     */
    private long id;
    private String name;
    /**
     * Holds the entered recipient, a phone number or an email depending on the radio choice.
     */
    private String phone;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentValueListener = (OnFragmentValueListener) context;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.fragment_transfer, container, false);
            // Must precede init, which uses the bound views.
            ButterKnife.bind(this, containerView);
            init();
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return containerView;
    }

    private void init() {
        regionVo = getApp().getAccount().getRegionCode();
        groupAccount.setOnCheckedChangeListener(this);
        containerView.findViewById(R.id.btn_transfer).setOnClickListener(this);
        areaCode.setOnClickListener(this);

        titleBar.setImageLeftClick(this);
        // The listener is set first so this check fires onCheckedChanged and sets the phone input
        // type and hint.
        groupAccount.check(R.id.radio_phone);


        if (regionVo == null) {
            regionVo = new RegionVo("中国", "China", "86");
        }

        areaCode.setText("+" + regionVo.getArea());


        // Without arguments id stays 0 and the name stays unset.
        if (getArguments() != null) {
            id = getArguments().getLong("ID");
            name = getArguments().getString("NAME");
            deviceName.setText(name);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_bank:
                popBackStack();
                break;
            case R.id.area_code:
                // Opens the region picker.
                initActivity(RegionAreaActivity.class);
                break;
            case R.id.btn_transfer://发送
                sendTransfer();
                break;
        }

    }

    private void sendTransfer() {
        phone = editPhone.getText().toString();
        if (groupAccount.getCheckedRadioButtonId() == R.id.radio_phone) {
            // && binds tighter than ||, so input is rejected when it is not numeric, or when the
            // area is "86" and isMobile rejects it; "12345" fails under "86" if isMobile rejects
            // it, but passes under area "1".
            if (TextUtils.isEqual(regionVo.getArea(), "86") && !TextUtils.isMobile(phone)
                    || !TextUtils.isNumberic(phone)) {
                showShortTost(R.string.login_phone_prompt);
                return;
            }
        } else {
            if (!TextUtils.isEmail(phone)) {
                showShortTost(R.string.login_phone_prompt);
                return;
            }
        }
        showDialog();
        // Type 0 means phone and 1 email; the host activity picks which request class is used.
        if (getContext() instanceof EquipmentDetailsActivity) {
            new TransferReq(this, this, groupAccount.getCheckedRadioButtonId() == R.id.radio_phone ? 0 : 1, id, phone);
        } else {
            new TransferByGidReq(this, this, groupAccount.getCheckedRadioButtonId() == R.id.radio_phone ? 0 : 1, id, phone);
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_phone:
                areaCode.setVisibility(View.VISIBLE);
                editPhone.setInputType(InputType.TYPE_CLASS_PHONE);
                editPhone.setHint(R.string.transfer_mobile_hint);
                break;
            case R.id.radio_email:
                areaCode.setVisibility(View.GONE);
                editPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                editPhone.setHint(R.string.transfer_email_hint);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onUserRegionEvent(UserRegionEvent event) {
        regionVo = event.getRegionVo();
        areaCode.setText("+" + regionVo.getArea());
    }


    @Override
    public void onParseSuccess(Object response, int requestCode, Object tag) {
        super.onParseSuccess(response, requestCode, tag);
        dismissDialog();
        showLongToast(R.string.success);
        popBackStack();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
