/*
 * Shows the screens for one device, whose id nid comes from the intent, starting with the details
 * fragment. Fragments call OnFragmentValue with a code to switch screens. The last code is kept so
 * the back key on a sub-screen returns to details and on details finishes the activity.
 */
package com.galdavel.fragrance.ui.equipment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.ellelio.utils.IntentUtils;
import com.ellelio.view.utils.FragmentUtil;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.frament.fragrance.EssentialOilFrament;
import com.galdavel.fragrance.frament.fragrance.FragranceDetailsFrament;
import com.galdavel.fragrance.frament.fragrance.FragranceNickNameFrament;
import com.galdavel.fragrance.frament.fragrance.FragranceSwitchFrament;
import com.galdavel.fragrance.frament.fragrance.FragranceTimingFrament;
import com.galdavel.fragrance.frament.fragrance.LiquidLevelFrament;
import com.galdavel.fragrance.frament.fragrance.PaymentRecordFragment;
import com.galdavel.fragrance.frament.fragrance.ServiceRenewalFragment;
import com.galdavel.fragrance.frament.fragrance.TransferFragment;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.ui.base.BaseActivity;

import java.io.Serializable;

public class EquipmentDetailsActivity extends BaseActivity implements OnFragmentValueListener {

    /**
     * 0 when the "nid" extra is missing.
     */
    public long nid;
    public EquipmentVo equipmentVo;
    private FragmentUtil mFragmentUtil;
    /**
     * Last code passed to OnFragmentValue; 0 means the details screen is showing.
     */
    private int value;//是否返回按键退出

    public static void startEquipmentDetailsActivity(Context context, long nid) {
        Intent intent = new Intent(context, EquipmentDetailsActivity.class);
        intent.putExtra("nid", nid);
        IntentUtils.getIntentUtils().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frament_layout);
        init();
    }

    private void init() {

        nid = getIntent().getLongExtra("nid", 0);
        mFragmentUtil = FragmentUtil.newInstance(this, R.id.frame_layout);
        mFragmentUtil.openFragment(FragranceDetailsFrament.class, null);
    }

    @Override
    public void OnFragmentValue(int value, Object obj) {
        // Stored before the switch, so even unknown codes make value non-zero. For example, code 9
        // opens nothing, but the next back press reopens details instead of finishing.
        this.value = value;
        // Only code 0 uses 1 as the third argument; codes 1 to 7 use 0, and code 8 uses the
        // two-argument overload.
        switch (value) {//0详情 1喷香 2开关 3液位 4精油 5昵称 6续费 7交易记录 8转让
            case 0:
                mFragmentUtil.openAnimatorFragment(FragranceDetailsFrament.class, null, 1);
                break;
            case 1:
                mFragmentUtil.openAnimatorFragment(FragranceTimingFrament.class, null, 0);
                break;
            case 2:
                mFragmentUtil.openAnimatorFragment(FragranceSwitchFrament.class, null, 0);
                break;
            case 3:
                mFragmentUtil.openAnimatorFragment(LiquidLevelFrament.class, null, 0);
                break;
            case 4:
                mFragmentUtil.openAnimatorFragment(EssentialOilFrament.class, null, 0);
                break;
            case 5:
                mFragmentUtil.openAnimatorFragment(FragranceNickNameFrament.class, null, 0);
                break;
            case 6:
                Bundle bundle = new Bundle();
                // obj must be the Serializable equipment; it is passed under "EQUIPMENT".
                bundle.putSerializable("EQUIPMENT", (Serializable) obj);
                mFragmentUtil.openAnimatorFragment(ServiceRenewalFragment.class, bundle, 0);
                break;
            case 7:
                mFragmentUtil.openAnimatorFragment(PaymentRecordFragment.class, null, 0);
                break;
            case 8:
                // Code 8 needs a non-null EquipmentVo, since its nickname is read at once. It is
                // passed with nid as the transfer target.
                EquipmentVo equipmentVo = (EquipmentVo) obj;
                bundle = new Bundle();
                bundle.putLong("ID", nid);
                bundle.putString("NAME", equipmentVo.getNickname());
                mFragmentUtil.openAnimatorFragment(TransferFragment.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // After code 3, back calls OnFragmentValue(0), which reopens details and resets
                // value to 0; a second back then finishes through finishRight.
                if (value == 0) {
                    finishRight();
                } else {
                    OnFragmentValue(0, null);
                }
                // Returning true consumes the back key so the default handling does not also
                // finish the activity.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
