/*
 * Sends an authorization for one group to a phone number or an email address. The user picks a
 * duration from a grid of preset times, the account type with a radio group, and, for phones, a
 * region code. The region is chosen in RegionAreaActivity and comes back as a UserRegionEvent on
 * EventBus, so this fragment registers in init and unregisters in onDestroy. Submitting validates
 * the input for the chosen account type, then sends GroupAuthorizeReq. A true reply shows a done
 * toast and closes the page through listener value 0.
 */
package com.galdavel.fragrance.frament.group;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ellelio.utils.TextUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.adapter.authorized.AuthorizedTimeAdapter;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.group.GroupVo;
import com.galdavel.fragrance.entity.user.RegionVo;
import com.galdavel.fragrance.event.user.UserRegionEvent;
import com.galdavel.fragrance.frament.base.BaseFragment;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.request.group.GroupAuthorizeReq;
import com.galdavel.fragrance.ui.user.RegionAreaActivity;
import com.galdavel.fragrance.view.title.TitleBar;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 授权发送
 * </pre>
 */
public class GroupAuthorizeFrament extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private View containerView;

    private TitleBar titleBar;
    private TextView fragranceName;
    private GridView timeGrid;
    private EditText editPhone;
    private TextView areaCode;
    private RadioGroup groupAccount;

    private GroupVo groupVo;
    private AuthorizedTimeAdapter timeAdapter;
    private String phone;
    private RegionVo regionVo;

    private OnFragmentValueListener fragmentValueListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is cached so init, and with it the EventBus registration, runs only once.
        // EventBus throws if the same subscriber registers twice.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.activity_authorized, container, false);
            init();
        }
        return containerView;
    }

    private void init() {
        EventBus.getDefault().register(this);
        titleBar = (TitleBar) containerView.findViewById(R.id.title_bar);
        fragranceName = (TextView) containerView.findViewById(R.id.fragrance_name);
        timeGrid = (GridView) containerView.findViewById(R.id.grid_view);
        editPhone = (EditText) containerView.findViewById(R.id.edit_phone);
        areaCode = (TextView) containerView.findViewById(R.id.area_code);
        groupAccount = (RadioGroup) containerView.findViewById(R.id.group_account);
        // The listener is attached before check(R.id.radio_phone) below, so that call fires
        // onCheckedChanged and sets up the phone input type and the visible area code from the
        // start.
        groupAccount.setOnCheckedChangeListener(this);
        containerView.findViewById(R.id.btn_authorized).setOnClickListener(this);
        areaCode.setOnClickListener(this);
        timeAdapter = new AuthorizedTimeAdapter(getContext());
        timeGrid.setAdapter(timeAdapter);
        groupAccount.check(R.id.radio_phone);

        // The duration choices come from a string array resource. The value sent later comes from
        // timeAdapter.getTime().
        timeAdapter.addData(Arrays.asList(getResources().getStringArray(R.array.authorized_time)));
        groupVo = (GroupVo) getArguments().getSerializable("groupVo");
        titleBar.setImageLeftClick(this);
        fragranceName.setText(groupVo.getName());

        // The default region has area "86" until a UserRegionEvent replaces it.
        regionVo = new RegionVo("中国", "China", "86");
        areaCode.setText("+" + regionVo.getArea());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_authorized:
                sendAuthorization();
                break;
            case R.id.area_code:
                intentActivity(RegionAreaActivity.class);
                break;
            case R.id.image_bank:
                fragmentValueListener.OnFragmentValue(0, null);
                break;
        }
    }

    private void sendAuthorization() {
        phone = editPhone.getText().toString();
        // For a phone account, the condition reads (area is 86 and not a mobile number) or not
        // numeric. Any non-numeric input is rejected, and region 86 also requires isMobile. For
        // example, "5551234" passes with area 1 but can fail the isMobile check with area 86.
        // Email accounts are checked with isEmail and reuse the same prompt text.
        if (groupAccount.getCheckedRadioButtonId() == R.id.radio_phone) {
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
        // The progress dialog is dismissed in onParseSuccess.
        showDialog();
        // The email argument is false for a phone account and true for an email account.
        new GroupAuthorizeReq(this, this, this, groupVo.getGid(), (int) timeAdapter.getTime(), groupAccount.getCheckedRadioButtonId() != R.id.radio_phone, regionVo.getArea(), phone);
    }

    @Override
    public void onParseSuccess(Object data, int requestId, Object bakData) {
        super.onParseSuccess(data, requestId, bakData);
        dismissDialog();
        // A false payload leaves the page open after the dialog closes, with no message.
        if ((boolean) ((BeanVo) data).getData()) {
            showShortTost(getString(R.string.done));
            fragmentValueListener.OnFragmentValue(0, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onUserRegionEvent(UserRegionEvent event) {
        regionVo = event.getRegionVo();
        areaCode.setText("+" + regionVo.getArea());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_phone:
                areaCode.setVisibility(View.VISIBLE);
                // Switching the account type changes the keyboard and shows or hides the area
                // code. The entered text stays in the same field for either type.
                editPhone.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case R.id.radio_email:
                areaCode.setVisibility(View.GONE);
                editPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here, not in onDestroyView, matches the single registration in init,
        // because the cached view outlives view recreation.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
