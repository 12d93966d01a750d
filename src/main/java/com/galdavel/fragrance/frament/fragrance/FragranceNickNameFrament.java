/*
 * Lets the user rename the device held by EquipmentDetailsActivity. onAttach takes the shared
 * EquipmentVo, and init fills the edit box with its current nickname. The title bar's right image
 * sends FragranceNickNameReq with the typed text. A true reply copies that text into the shared
 * object and sends code 0 to the activity, the same code the back image sends.
 */
package com.galdavel.fragrance.frament.fragrance;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellelio.utils.TextUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.frament.base.BaseFragment;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.request.fragrance.FragranceNickNameReq;
import com.galdavel.fragrance.ui.equipment.EquipmentDetailsActivity;
import com.galdavel.fragrance.view.title.TitleBar;

/**
 * 修改设备名称
 */

public class FragranceNickNameFrament extends BaseFragment implements View.OnClickListener {
    /**
     * Inflated once and reused, so binding and init run only on the first onCreateView.
     */
    private View containerView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edit_nick_name)
    EditText editNickName;
    private EquipmentVo equipmentVo;
    private EquipmentDetailsActivity detailsActivity;
    private OnFragmentValueListener fragmentValueListener;
    /**
     * Keeps the exact text that was sent, so a success applies that value even if the box is
     * edited while the request is pending.
     */
    private String nickName;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_nick_name, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    /**
     * 自定义初始化
     */
    private void init() {
        titleBar.setImageRightClick(this);
        titleBar.setImageLeftClick(this);
        // onAttach has already copied the activity's device; reading it again here covers the case
        // where it was still null at attach time.
        if (equipmentVo == null)
            equipmentVo = detailsActivity.equipmentVo;
        editNickName.setText(equipmentVo.getNickname());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        detailsActivity = (EquipmentDetailsActivity) context;
        fragmentValueListener = detailsActivity;
        equipmentVo = detailsActivity.equipmentVo;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_image:
                nickName = editNickName.getText().toString();
                // Empty input shows a toast and sends no request.
                if (TextUtils.isEmpty(nickName)) {
                    showShortTost("Please enter your nickname");
                    return;
                }
                showDialog();
                new FragranceNickNameReq(this, this, equipmentVo.getNid(), nickName);
                break;
            case R.id.image_bank:
                fragmentValueListener.OnFragmentValue(0, null);
                break;
        }
    }

    @Override
    public void onParseSuccess(Object response, int requestId, Object extra) {
        super.onParseSuccess(response, requestId, extra);
        // Every response is read as the rename's BeanVo<Boolean>, since FragranceNickNameReq is
        // the only request this fragment sends.
        dismissDialog();
        BeanVo<Boolean> booleanVo = (BeanVo<Boolean>) response;
        // A false result leaves the nickname unchanged and sends no code, with the dialog already
        // dismissed.
        if (booleanVo.getData()) {
            equipmentVo.setNickname(nickName);
            fragmentValueListener.OnFragmentValue(0, null);
        }

    }
}
