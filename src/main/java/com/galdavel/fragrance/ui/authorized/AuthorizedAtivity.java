/*
 * Lets the user grant another account access to one piece of equipment for a duration picked from
 * a grid. The account is entered either as a phone number with an area code or as an email
 * address. The equipment comes in as a serializable intent extra. The area code starts from the
 * account's region, defaulting to 86, and can be changed through RegionAreaActivity, whose choice
 * returns as a UserRegionEvent. Sending checks the input, shows a progress dialog and issues an
 * AuthorizedReq. The dialog is dismissed on success or failure, and the screen closes only when
 * the server returns true.
 */
package com.galdavel.fragrance.ui.authorized;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellelio.utils.IntentUtils;
import com.ellelio.utils.TextUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.adapter.authorized.AuthorizedTimeAdapter;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.entity.user.RegionVo;
import com.galdavel.fragrance.event.user.UserRegionEvent;
import com.galdavel.fragrance.request.authorization.AuthorizedReq;
import com.galdavel.fragrance.ui.base.BaseActivity;
import com.galdavel.fragrance.ui.user.RegionAreaActivity;
import com.galdavel.fragrance.utils.Utils;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthorizedAtivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.fragrance_name)
    TextView fragranceName;
    @BindView(R.id.area_code)
    TextView areaCode;
    @BindView(R.id.grid_view)
    GridView timeGrid;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.group_account)
    RadioGroup groupAccount;


    private EquipmentVo equipment;
    private RegionVo regionVo;
    private String phone;
    private AuthorizedTimeAdapter timeAdapter;
    private boolean isCn = false;


    /**
     * Launching through this method puts in the "equipment" extra that init reads back under the
     * same key.
     */
    public static void startAuthorizedAtivity(Context context, EquipmentVo equipmentVo) {
        Intent intent = new Intent(context, AuthorizedAtivity.class);
        intent.putExtra("equipment", equipmentVo);
        IntentUtils.getIntentUtils().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorized);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        EventBus.getDefault().register(this);
        // Must be non-null: its nickname is shown just below and its nid is sent with the request.
        equipment = (EquipmentVo) getIntent().getSerializableExtra("equipment");
        findViewById(R.id.btn_authorized).setOnClickListener(this);
        areaCode.setOnClickListener(this);
        groupAccount.setOnCheckedChangeListener(this);

        fragranceName.setText(equipment.getNickname());
        // The listener is already attached, so when this changes the selection, onCheckedChanged
        // sets up phone mode.
        groupAccount.check(R.id.radio_phone);
        timeAdapter = new AuthorizedTimeAdapter(this);
        timeGrid.setAdapter(timeAdapter);
        isCn = Utils.isCN(this);
        // Grid choices come from the authorized_time string array; timeAdapter.getTime() later
        // supplies the selected value for the request.
        timeAdapter.addData(Arrays.asList(getResources().getStringArray(R.array.authorized_time)));
        regionVo = getApp().getAccount().getRegionCode();
        // An account with no saved region falls back to area 86, the code that turns on the
        // mobile-number check in sendAuthorization.
        if (regionVo == null) {
            regionVo = new RegionVo("中国", "China", "86");
        }
        areaCode.setText("+" + regionVo.getArea());

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_authorized:
                sendAuthorization();
                break;
            case R.id.area_code:
                initActivity(RegionAreaActivity.class);
                break;
        }
    }

    /**
     * 发送授权
     */
    private void sendAuthorization() {
        // The same field holds either a phone number or an email address, depending on the checked
        // radio button.
        phone = editPhone.getText().toString();
        if (groupAccount.getCheckedRadioButtonId() == R.id.radio_phone) {
            // Evaluates as (area is 86 and not a mobile number) or not numeric, so any non-numeric
            // entry is rejected whatever the region, and the mobile test applies only for 86. E.g.
            // area 86 with "12ab" fails the numeric test.
            if (TextUtils.isEqual(regionVo.getArea(), "86") && !TextUtils.isMobile(phone) || !TextUtils
                    .isNumberic(phone)) {
                showShortTost(R.string.login_phone_prompt);
                return;
            }
        } else {
            // Email mode ignores the area code and only needs isEmail to accept the text; it shows
            // the same prompt on rejection.
            if (!TextUtils.isEmail(phone)) {
                showShortTost(R.string.login_phone_prompt);
                return;
            }
        }
        showDialog();
        // The last argument gives the account kind, 0 for phone and 1 for email, read from the
        // radio group at send time.
        new AuthorizedReq(this, this, phone, equipment.getNid(),
                timeAdapter.getTime(), regionVo.getArea(), groupAccount.getCheckedRadioButtonId() == R.id.radio_phone
                ? 0 : 1);
    }

    @Override
    public void onParseSuccess(Object data, int type, Object object) {
        super.onParseSuccess(data, type, object);
        dismissDialog();
        // The payload is cast to Boolean. Only true closes the screen; otherwise the user stays
        // with the dialog already dismissed.
        if ((Boolean) ((BeanVo) data).getData()) {
            showShortTost(getString(R.string.done));
            finishRight();
        }
    }

    /**
     * POSTING runs on the thread that posted the event, so the area code view is updated with no
     * thread switch.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onUserRegionEvent(UserRegionEvent userRegionEvent) {
        regionVo = userRegionEvent.getRegionVo();
        areaCode.setText("+" + regionVo.getArea());
    }

    @Override
    public void onFailSession(String date, int type, int what, Object object) {
        // Dismisses the progress dialog shown in sendAuthorization so a failed request does not
        // leave it on screen.
        super.onFailSession(date, type, what, object);
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.radio_phone:
                areaCode.setVisibility(View.VISIBLE);
                editPhone.setInputType(InputType.TYPE_CLASS_PHONE);
                editPhone.setHint(R.string.authorized_phone_hint);
                break;
            case R.id.radio_email:
                areaCode.setVisibility(View.GONE);
                editPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                editPhone.setHint(R.string.authorized_email_hint);
                break;
        }
    }
}
