/*
 * Lets the user choose a new liquid level of 25, 50, 75 or 100 percent for the device, send it in
 * a reset request, and see the result in a header and a wave view. onAttach takes the device
 * object and the back listener from the host activity. The radio group keeps the chosen percent in
 * liquide, where 0 means nothing is chosen yet and blocks the request. When the server reports
 * success, the device's level is set locally to the chosen percent and the header and wave are
 * redrawn.
 */
package com.galdavel.fragrance.frament.fragrance;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdavel.fragrance.R;
import com.galdavel.fragrance.dialog.ErrorDialog;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.frament.base.BaseFragment;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.request.equipment.ResetLiquidLevelReq;
import com.galdavel.fragrance.ui.equipment.EquipmentDetailsActivity;
import com.galdavel.fragrance.utils.Utils;
import com.galdavel.fragrance.view.fragrance.EquipmentDetailsView;
import com.galdavel.fragrance.view.liquid.WaveView;
import com.galdavel.fragrance.view.title.TitleBar;

/**
 * 重置液位
 */

public class LiquidLevelFrament extends BaseFragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    //头部设备显示
    @BindView(R.id.equipment_details)
    EquipmentDetailsView equipmentDetailsView;
    @BindView(R.id.water_wave)
    WaveView waterWave;

    @BindView(R.id.group_lituid)
    RadioGroup groupLituid;
    // 重置液位
    private int liquide = 0;
    /**
     * Cast from the context in onAttach; any other host type throws ClassCastException.
     */
    private EquipmentDetailsActivity detailsActivity;
    private EquipmentVo equipmentVo;
    private OnFragmentValueListener fragmentValueListener;
    /**
     * Cached so the layout is inflated, bound and set up only once per fragment instance.
     */
    private View containerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_liquid_level, container, false);
            ButterKnife.bind(this, containerView);
            init();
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

    private void init() {
        titleBar.setLeftClick(this);
        groupLituid.setOnCheckedChangeListener(this);
        containerView.findViewById(R.id.btn_reset).setOnClickListener(this);
        // Shows the level with a percent sign when it is positive, for example 60 becomes "60%".
        // Zero or a negative value shows the unnormal string instead.
        equipmentDetailsView.setContent(R.mipmap.ic_fragrance_concentration, getString(R.string.liquid_level),
                equipmentVo.getLiquidLevel() > 0 ? equipmentVo.getLiquidLevel() + "%" : Utils.getString(R.string.unnormal));

        if(equipmentVo==null){
            equipmentVo=detailsActivity.equipmentVo;
        }
        initLiquid();
    }

    /**
     * 设置波浪的高度
     */
    private void initLiquid() {
        //  进度
        waterWave.setProgress(equipmentVo.getLiquidLevel() > 0 ? equipmentVo.getLiquidLevel() : 0);
        // A level of zero or less draws a flat wave at progress 0; any positive level uses wave
        // height 20 and the level itself as progress.
        if (equipmentVo.getLiquidLevel() <= 0) {
            waterWave.setWaveHeight(0);
        } else {
            waterWave.setWaveHeight(20);
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Ids other than the four radio buttons leave liquide unchanged.
        switch (checkedId) {
            case R.id.radio_100:
                liquide = 100;
                break;
            case R.id.radio_75:
                liquide = 75;
                break;
            case R.id.radio_50:
                liquide = 50;
                break;
            case R.id.radio_25:
                liquide = 25;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reset: {
                // liquide stays 0 until a radio button has been checked.
                if (liquide == 0) {
                    showShortTost(R.string.liquid_reset_prompt);
                    return;
                }
                showDialog();
                // Sends the device nid and the chosen percent; the response comes back to
                // onParseSuccess.
                new ResetLiquidLevelReq(this, this, equipmentVo.getNid(), liquide);
            }
            break;
            case R.id.image_bank:
                fragmentValueListener.OnFragmentValue(0, null);
                break;
        }
    }

    @Override
    public void onParseSuccess(Object o, int requestID, Object extra) {
        super.onParseSuccess(o, requestID, extra);
        dismissDialog();
        // No requestID check is made, because the reset request is the only one sent from this
        // fragment.
        BeanVo<Boolean> beanVo = (BeanVo<Boolean>) o;
        if (beanVo.getData()) {
            // The local value becomes the chosen one. For example, choosing 75 shows "75%" in the
            // header and sets the wave to progress 75 with height 20.
            equipmentVo.setLiquidLevel(liquide);
            equipmentDetailsView.setContent(R.mipmap.ic_fragrance_concentration, getString(R.string.liquid_level),
                    equipmentVo.getLiquidLevel() > 0 ? equipmentVo.getLiquidLevel() + "%" : Utils.getString(R.string.unnormal));
          initLiquid();
            // A success dialog confirms the reset; nothing is shown when the server returns false.
            ErrorDialog.showDialog(getContext(), getString(R.string.liquide_tips), "", getString(R.string.success), 0, null);
        }
    }
}
