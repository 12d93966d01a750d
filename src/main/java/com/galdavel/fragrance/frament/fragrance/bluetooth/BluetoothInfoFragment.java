/*
 * Lets the user rename the device held by the BluetoothActivity and saves the change at once. When
 * the title bar's right button is tapped with an empty field, only a prompt is shown. Otherwise
 * the nickname is set, the record is written with insertOrReplace, FragranceRefreshEvent is
 * posted, the keyboard is hidden and the activity receives value 6 with false. The field starts
 * empty, and equipmentVo is read from the activity only once, in init.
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
import com.galdavel.fragrance.db.manager.EquipmentManager;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.event.fragrance.FragranceRefreshEvent;
import com.galdavel.fragrance.frament.base.BaseFragment;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.ui.equipment.BluetoothActivity;
import com.galdavel.fragrance.view.title.TitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 昵称
 */

public class BluetoothInfoFragment extends BaseFragment implements View.OnClickListener {
    private BluetoothActivity       activity;
    private EquipmentVo             equipmentVo;
    private OnFragmentValueListener fragmentValueListener;

    private View     containerView;
    private TitleBar titleBar;
    private EditText editNickName;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view and init run once, and later calls reuse them, so equipmentVo stays the object
        // read on the first call.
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
        equipmentVo = activity.getEquipmentVo();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host is a BluetoothActivity, which also receives
        // the OnFragmentValue calls.
        activity = (BluetoothActivity) context;
        fragmentValueListener = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_image:
                String nickName = editNickName.getText().toString();
                if (TextUtils.isEmpty(nickName)) {
                    showShortTost("Please enter your nickname");
                    return;
                }
                equipmentVo.setNickname(nickName);
                EquipmentManager.getInstance().insertOrReplace(equipmentVo);
                EventBus.getDefault().post(new FragranceRefreshEvent());
                InputUtils.hideKeyboard(editNickName);
                // Value 6 with false is how the activity learns that the save finished.
                fragmentValueListener.OnFragmentValue(6, false);
                break;
        }
    }

}
