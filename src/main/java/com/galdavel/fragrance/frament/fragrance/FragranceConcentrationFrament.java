/*
 * Edits the run and suspend values of the host's equipment using two BubbleSeekBars. onAttach
 * takes the shared EquipmentVo and listener from EquipmentDetailsActivity, and init loads both
 * values into the bars and a summary line. After the first layout pass, the bubbles are set to
 * stay visible 300 ms later. Confirm sends ThicknessSetReq with both progress values. When that
 * action returns true, the values are copied into the shared EquipmentVo and the summary is
 * rebuilt. Leaving through back, and destroying the view, both hide the bubbles.
 */
package com.galdavel.fragrance.frament.fragrance;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.frament.base.BaseFragment;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.request.fragrance.ThicknessSetReq;
import com.galdavel.fragrance.ui.equipment.EquipmentDetailsActivity;
import com.galdavel.fragrance.view.fragrance.EquipmentDetailsView;
import com.galdavel.fragrance.view.seek.BubbleSeekBar;
import com.galdavel.fragrance.view.title.TitleBar;

public class FragranceConcentrationFrament extends BaseFragment implements View.OnClickListener {

    private View containerView ;
    private TitleBar titleBar ;
    private BubbleSeekBar seekbarRun ;
    private BubbleSeekBar seekbarSuspend ;
    private EquipmentDetailsView equipmentDetailsView ;
    private EquipmentDetailsActivity detailsActivity ;
    private EquipmentVo equipmentVo ;
    private OnFragmentValueListener fragmentValueListener ;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(containerView == null) {

            containerView = inflater.inflate(R.layout.frament_thickness, container , false) ;
            init() ;
        }
        return containerView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        detailsActivity = (EquipmentDetailsActivity) context ;
        fragmentValueListener = detailsActivity ;
        // This is the host's object, so values saved here are seen by the host directly.
        equipmentVo = detailsActivity.equipmentVo ;
    }

    private void init() {

        titleBar = (TitleBar) containerView.findViewById(R.id.title_bar);
        equipmentDetailsView = (EquipmentDetailsView) containerView.findViewById(R.id.equipment_details) ;
        seekbarRun = (BubbleSeekBar) containerView.findViewById(R.id.seekbar_run);
        seekbarSuspend = (BubbleSeekBar) containerView.findViewById(R.id.seekbar_suspend);

        // Both bars start from the stored equipment values.
        seekbarRun.setProgress(equipmentVo.getRun());
        seekbarSuspend.setProgress(equipmentVo.getSuspend());

        titleBar.setLeftClick(this);
        titleBar.setImageRight(R.mipmap.ic_title_confirm, this);
        // Summary text example: run 5 and suspend 10 give "run:5 suspend:10".
        equipmentDetailsView.setContent(
                R.mipmap.ic_fragrance_concentration ,
                "Concentration" ,
                "run:" + equipmentVo.getRun()  + " suspend:" + equipmentVo.getSuspend());
        // Waits for the first layout pass before touching the bubbles.
        containerView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

    }

    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The listener removes itself on its first call. Without that, every later layout pass
            // would post the bubble change again.
            containerView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
            // The bubbles are set to always show 300 ms after the first layout completes.
            seekbarRun.postDelayed(new Runnable() {
                @Override
                public void run() {
                    seekbarRun.setAlwaysShowBubble(true);
                    seekbarSuspend.setAlwaysShowBubble(true);
                }
            }, 300);
        }
    };



    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.image_bank:
                // The bubbles are hidden before the host is told to leave, the same as in
                // onDestroyView.
                seekbarRun.hideBubble();
                seekbarSuspend.hideBubble();
                fragmentValueListener.OnFragmentValue(0 , null);
                break;
            case R.id.title_right_image:

                showDialog();
                // Sends the current positions of both bars together with the equipment id. The
                // answer arrives with action ThicknessSetReq.HASH_CODE.
                new ThicknessSetReq(this , this , equipmentVo.getNid() , seekbarRun.getProgress() , seekbarSuspend.getProgress());
                break ;
        }
    }

    @Override
    public void onParseSuccess(Object data, int action, Object object) {
        super.onParseSuccess(data, action, object);

        dismissDialog();
        // Only the thickness request is handled; any other action just closes the dialog.
        switch (action) {

            // action id of the thickness set request
            case ThicknessSetReq.HASH_CODE :
                BeanVo<Boolean> vo = (BeanVo<Boolean>) data;
                // On a false result the stored values and the summary stay as they were.
                if(vo.getData()){

                    equipmentVo.setRun(seekbarRun.getProgress());
                    equipmentVo.setSuspend(seekbarSuspend.getProgress());

                    equipmentDetailsView.setContent(
                            R.mipmap.ic_fragrance_concentration ,
                            "Concentration" ,
                            "run:" + equipmentVo.getRun()  + " suspend:" + equipmentVo.getSuspend());
                }
                break ;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides both bubbles whenever the view is torn down, whether by back or by any other path.
        seekbarRun.hideBubble();
        seekbarSuspend.hideBubble();
    }
}
