/*
 * Shows the device's last boot time and power state and lets the user switch it on or off.
 * onAttach takes the shared EquipmentVo from the host activity. init fills the fixed rows, and
 * initFragranceSwitch draws the button and status from isStatus. A click sends CloseFragranceReq
 * or OpenFragranceReq based on the stored status, and only a true reply flips that status and
 * redraws. The EventBus subscription lasts from each onCreateView to onDestroyView.
 */
package com.galdavel.fragrance.frament.fragrance;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellelio.utils.time.TimeUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.event.jpush.JpushMessageEvent;
import com.galdavel.fragrance.frament.base.BaseFragment;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.request.fragrance.CloseFragranceReq;
import com.galdavel.fragrance.request.fragrance.OpenFragranceReq;
import com.galdavel.fragrance.ui.equipment.EquipmentDetailsActivity;
import com.galdavel.fragrance.view.fragrance.EquipmentDetailsView;
import com.galdavel.fragrance.view.title.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备开关机
 */

public class FragranceSwitchFrament extends BaseFragment implements View.OnClickListener {
    private View containerView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.parameter_one)
    TextView parameterOne;
    @BindView(R.id.content_one)
    TextView contentOne;
    @BindView(R.id.fragrance_switch)
    RadioButton fragranceSwitch;
    @BindView(R.id.equipment_details)
    EquipmentDetailsView equipmentDetailsView;
    /**
     * Same object the activity holds, so the status flip after a successful request is seen by
     * other screens that read it.
     */
    private EquipmentVo equipmentVo;
    private EquipmentDetailsActivity detailsActivity;
    private OnFragmentValueListener fragmentValueListener;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is cached, so binding and init happen once; EventBus registration follows each
        // view, as onDestroyView unregisters.
        if (containerView == null) {
            containerView = inflater
                    .inflate(R.layout.frament_fragrance_concentration, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        // Guards against registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return containerView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        detailsActivity = (EquipmentDetailsActivity) context;
        fragmentValueListener = detailsActivity;
        equipmentVo = detailsActivity.equipmentVo;
    }

    /**
     * 自定义初始化
     */
    private void init() {
        containerView.findViewById(R.id.arrow_one).setVisibility(View.GONE);
        fragranceSwitch.setOnClickListener(this);
        titleBar.setLeftClick(this);
        parameterOne.setText(getString(R.string.last_boot_time));
        // The boot time is set once in init and is not refreshed after a switch.
        contentOne.setText(TimeUtils.getTime(equipmentVo.getRunTime()));
        titleBar.setCenterText(getString(R.string.set_the_switch_machine));
        fragranceSwitch.setVisibility(View.VISIBLE);
        initFragranceSwitch();
    }

    private void initFragranceSwitch() {
        // The button shows R.string.off when isStatus is true and R.string.on otherwise; the
        // status row shows the current state.
        fragranceSwitch.setChecked(equipmentVo.isStatus());
        fragranceSwitch.setText(
                getString(equipmentVo.isStatus() ? R.string.off : R.string.on));
        equipmentDetailsView.setContent(R.mipmap.ic_fragrance_open_state,
                getString(R.string.switch_status),
                getString(equipmentVo.isStatus() ? R.string.on : R.string.off));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_bank:
                fragmentValueListener.OnFragmentValue(0, null);
                break;
            case R.id.fragrance_switch:
                // Clicking a RadioButton checks it; resetting it to the stored status keeps the
                // button unchanged until the server confirms.
                fragranceSwitch.setChecked(equipmentVo.isStatus());
                // The request follows the stored status: a device that is on gets close, one that
                // is off gets open.
                if (equipmentVo.isStatus()) {
                    showDialog();
                    new CloseFragranceReq(this, this, equipmentVo.getNid());
                } else {
                    showDialog();
                    new OpenFragranceReq(this, this, equipmentVo.getNid());
                }
                break;
        }
    }

    @Override
    public void onParseSuccess(Object response, int requestId, Object extra) {
        super.onParseSuccess(response, requestId, extra);
        dismissDialog();
        BeanVo<Boolean> booleanVo = (BeanVo<Boolean>) response;
        // Every response is read as the switch result. True toggles the local status rather than
        // reading it from the server, so the new state assumes the request took effect.
        if (booleanVo.getData()) {
            equipmentVo.setStatus(!equipmentVo.isStatus());
            initFragranceSwitch();
            showLongToast(R.string.success_setup);
        } else
            showLongToast(R.string.setup_failed);
    }

    @Override
    public void onFailSession(String message, int requestId, int flag, Object extra) {
        super.onFailSession(message, requestId, flag, extra);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onJpushMessageEvent(JpushMessageEvent messageEvent) {

    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in onCreateView, so a rebuilt view registers again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
