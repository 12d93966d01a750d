/*
 * Edits the oil name of the equipment held by the host EquipmentDetailsActivity. onAttach takes
 * the host's EquipmentVo and listener, and the view then fills the edit box from that object.
 * Confirm sends UpdateOilNameReq. On a true result the new name is written into the shared
 * EquipmentVo and the host is told through OnFragmentValue(0, null). The back button sends the
 * same signal without saving anything.
 */
package com.galdavel.fragrance.frament.fragrance;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ellelio.utils.TextUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.frament.base.BaseFragment;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.request.fragrance.UpdateOilNameReq;
import com.galdavel.fragrance.ui.equipment.EquipmentDetailsActivity;
import com.galdavel.fragrance.view.title.TitleBar;

public class EssentialOilFrament extends BaseFragment implements View.OnClickListener  {


    private View containerView ;
    private TitleBar titleBar ;
    private EditText editName ;
    private EquipmentDetailsActivity detailsActivity ;
    private EquipmentVo equipmentVo ;
    private OnFragmentValueListener fragmentValueListener ;
    /**
     * Holds the name that was sent, so onParseSuccess stores exactly the value the request
     * carried.
     */
    private String oniName ;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(containerView == null) {

            containerView = inflater.inflate(R.layout.frament_essential_oil_name , container , false) ;
            init() ;
        }
        return containerView ;
    }

    private void init() {

        titleBar = (TitleBar) containerView.findViewById(R.id.title_bar);
        editName = (EditText) containerView.findViewById(R.id.edit_name);

        titleBar.setLeftClick(this);
        titleBar.setImageRight(R.mipmap.ic_title_confirm, this);

        // Relies on onAttach having already set equipmentVo; Android attaches a fragment before it
        // creates the fragment's view.
        editName.setText(equipmentVo.getOilName());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment must be hosted by EquipmentDetailsActivity, otherwise this cast throws.
        detailsActivity = (EquipmentDetailsActivity) context ;
        fragmentValueListener = detailsActivity ;
        // This is the host's own object, so setOilName on success is visible to the host without
        // copying.
        equipmentVo = detailsActivity.equipmentVo ;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.image_bank:

                fragmentValueListener.OnFragmentValue(0 , null);
                break;
            case R.id.title_right_image:

                oniName = editName.getText().toString();

                // An empty name shows a prompt and sends nothing, so the dialog never opens.
                if(TextUtils.isEmpty(oniName)) {

                    showShortTost(R.string.essential_oil_null_prompt);
                    return;
                }

                showDialog();
                // The request is not stored; its result comes back through this fragment's
                // callbacks.
                new UpdateOilNameReq(this , this , equipmentVo.getNid(), oniName);
                break ;
        }
    }

    @Override
    public void onParseSuccess(Object data, int action, Object object) {
        super.onParseSuccess(data, action, object);

        dismissDialog();
        BeanVo<Boolean> vo = (BeanVo<Boolean>) data ;

        // On a false result the dialog closes, the fragment stays open and the name is left
        // unchanged.
        if(vo.getData()){

            equipmentVo.setOilName(oniName);
            fragmentValueListener.OnFragmentValue(0 , null);
        }
    }
}
