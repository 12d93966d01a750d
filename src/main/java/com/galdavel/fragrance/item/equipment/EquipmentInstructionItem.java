/*
 * List row for one sent instruction that shows the device nickname, the formatted post time, the
 * event name and a success or error icon. The constructor only inflates, so init must run before
 * setContent.
 */
package com.galdavel.fragrance.item.equipment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellelio.holder.SuperViewHolder;
import com.ellelio.utils.time.TimeUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.equipment.InstructionVo;

public class EquipmentInstructionItem extends SuperViewHolder {

    private TextView equipmentName;
    private TextView instructionTime;
    private TextView instructionName;
    private ImageView imageState;

    public EquipmentInstructionItem(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_equipment_instruction, parent, false));
    }

    @Override
    public void init() {
        equipmentName = getView(R.id.equipment_name);
        instructionTime = getView(R.id.instruction_time);
        instructionName = getView(R.id.instruction_name);
        imageState = getView(R.id.image_state);
    }

    public void setContent(InstructionVo instructionVo){
        equipmentName.setText(instructionVo.getNickname());
        instructionTime.setText(TimeUtils.getTime(instructionVo.getPosttime()));
        instructionName.setText(instructionVo.getEventName());

        // Only a code of exactly 200 shows the success icon. Any other value, such as 500 or 0,
        // shows the error icon.
        imageState.setImageResource(instructionVo.getCode()==200?R.mipmap.ic_instruction_success:R.mipmap.ic_instruction_error);
    }
}
