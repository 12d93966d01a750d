/*
 * Edits either the device nickname or its essential oil name, chosen by activity.getType(): 0 for
 * the nickname and 1 for the oil name. The field is filled from the activity's EquipmentVo. On
 * confirm, empty input only shows a prompt; otherwise the chosen field is set,
 * BluetoothDeviceEvent is posted, and the activity receives -1. Unlike the rename screen, this one
 * makes no EquipmentManager call, so the change reaches the database only through whoever saves
 * that record later.
 */
package com.galdavel.fragrance.frament.fragrance.bluetooth;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ellelio.utils.InputUtils;
import com.ellelio.utils.TextUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.event.fragrance.BluetoothDeviceEvent;
import com.galdavel.fragrance.frament.base.BaseFragment;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.ui.equipment.BluetoothActivity;
import com.galdavel.fragrance.view.title.TitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改昵称 / 精油名
 */

public class BluetoothModifyFragment extends BaseFragment implements View.OnClickListener {
    private BluetoothActivity       activity;
    private EquipmentVo             equipmentVo;
    private OnFragmentValueListener fragmentValueListener;

    private View     containerView;
    private TitleBar titleBar;
    private EditText editNickName;

    /**
     * Holds the last confirmed text and is overwritten on each confirm tap.
     */
    private String name;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_nick_name, container, false);
            init();
        }
        return containerView;
    }

    private void init() {
        titleBar = (TitleBar) containerView.findViewById(R.id.title_bar);
        editNickName = (EditText) containerView.findViewById(R.id.edit_nick_name);
        titleBar.setImageRightClick(this);
        titleBar.setImageLeftClick(this);
        equipmentVo = activity.getEquipmentVo();
        // Any other type leaves the title, hint and text as the layout sets them.
        switch (activity.getType()) {
            case 0:
                titleBar.setCenterText(getString(R.string.nick_name));
                editNickName.setHint(R.string.nickname_prompt);
                editNickName.setText(equipmentVo.getNickname());
                break;
            case 1:
                titleBar.setCenterText(getString(R.string.essential_oil_name));
                editNickName.setHint(R.string.not_set_up);
                editNickName.setText(equipmentVo.getOilName());
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BluetoothActivity) context;
        fragmentValueListener = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_image:
                name = editNickName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showShortTost("Please enter your nickname");
                    return;
                }
                InputUtils.hideKeyboard(editNickName);
                // For a type other than 0 or 1 neither field changes, yet the event is still
                // posted and the activity still receives -1.
                if (activity.getType() == 0) equipmentVo.setNickname(name);
                else if (activity.getType() == 1) equipmentVo.setOilName(name);
                // The details screen subscribes to this event and reloads its title and rows from
                // its record.
                EventBus.getDefault().post(new BluetoothDeviceEvent());
                fragmentValueListener.OnFragmentValue(-1, null);
                break;
            // The back button returns -1 without reading the field, so the typed text is
            // discarded.
            case R.id.image_bank:
                fragmentValueListener.OnFragmentValue(-1, null);
                break;
        }
    }

}
