/*
 * Shows the selected device's on/off state and last boot time, and sends a power toggle command
 * over Bluetooth. The equipment comes from the activity in init, and initFragranceSwitch renders
 * it. A tap writes the command but does not change the display; the screen is redrawn only when a
 * BluetoothSwitchEvent arrives. The EventBus registration made in onCreateView is undone in
 * onDestroyView.
 */
package com.galdavel.fragrance.frament.fragrance.bluetooth;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ellelio.utils.time.TimeUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.bluetooth.BUtil;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.event.fragrance.BluetoothSwitchEvent;
import com.galdavel.fragrance.frament.base.BaseFragment;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.ui.equipment.BluetoothActivity;
import com.galdavel.fragrance.view.fragrance.EquipmentDetailsView;
import com.galdavel.fragrance.view.title.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 蓝牙控制开关机
 */
public class BluetoothSwitchFragment extends BaseFragment implements View.OnClickListener {
    private BluetoothActivity activity;
    private OnFragmentValueListener fragmentValueListener;
    private View containerView;
    /*传图的设备信息*/
    private EquipmentVo equipmentVo;

    private TitleBar titleBar;
    private EquipmentDetailsView equipmentDetailsView;
    private TextView parameterOne;
    private TextView contentOne;
    private RadioButton fragranceSwitch;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_fragrance_concentration, container, false);
            init();
        }
        // onCreateView runs again each time the view is recreated, and EventBus throws if the same
        // subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return containerView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BluetoothActivity) context;
        fragmentValueListener = activity;
    }

    private void init() {
        titleBar = (TitleBar) containerView.findViewById(R.id.title_bar);
        equipmentDetailsView = (EquipmentDetailsView) containerView.findViewById(R.id.equipment_details);
        parameterOne = (TextView) containerView.findViewById(R.id.parameter_one);
        contentOne = (TextView) containerView.findViewById(R.id.content_one);
        fragranceSwitch = (RadioButton) containerView.findViewById(R.id.fragrance_switch);
        // Hides the row's arrow, as this row only displays the time.
        containerView.findViewById(R.id.arrow_one).setVisibility(View.GONE);

        fragranceSwitch.setOnClickListener(this);
        titleBar.setLeftClick(this);

        equipmentVo = activity.getEquipmentVo();
        parameterOne.setText(getString(R.string.last_boot_time));

        titleBar.setCenterText(getString(R.string.set_the_switch_machine));
        fragranceSwitch.setVisibility(View.VISIBLE);
        initFragranceSwitch();
    }

    private void initFragranceSwitch() {
        // The button label names the action to take, so "stop" shows while running. The header
        // status uses the inverse test, showing "start" while running.
        contentOne.setText(TimeUtils.getTime(equipmentVo.getRunTime()));
        fragranceSwitch.setChecked(equipmentVo.isStatus());
        fragranceSwitch.setText(getString(equipmentVo.isStatus() ? R.string.stop : R.string.start));
        equipmentDetailsView.setContent(R.mipmap.ic_fragrance_open_state, getString(R.string.switch_status), getString(!equipmentVo.isStatus() ? R.string.stop : R.string.start));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_bank:
                fragmentValueListener.OnFragmentValue(-1, null);
                break;
            case R.id.fragrance_switch:
                // Resets the check state to the stored status, undoing the RadioButton's own
                // toggle until an event confirms the change.
                fragranceSwitch.setChecked(equipmentVo.isStatus());
                // Payload is {0x12, 0 if running else 1, 0}; a stopped device gets {0x12, 1, 0}.
                // It is passed to BUtil.getByte with length 3 + 6 = 9 and code 7. Switching on
                // also stamps the run time.
                byte[] by = new byte[]{0x12, (byte) (equipmentVo.isStatus() ? 0 : 1), 0};
                if (!equipmentVo.isStatus())
                    equipmentVo.setRunTime(System.currentTimeMillis());
                activity.getService().writeByte(BUtil.getByte(by.length + 6, by, (byte) 7));
                break;
        }
    }

    /**
     * Delivered on the posting thread, then re-renders from equipmentVo.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onBluetoothSwitchEvent(BluetoothSwitchEvent event) {
        initFragranceSwitch();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
