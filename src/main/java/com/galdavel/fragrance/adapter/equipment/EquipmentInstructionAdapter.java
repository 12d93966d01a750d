/*
 * Binds equipment instruction entries to recycler rows. initHolder creates one row item per
 * holder, and onBindItemHolder fills it from the entry at the bound position.
 */
package com.galdavel.fragrance.adapter.equipment;

import android.content.Context;
import android.view.ViewGroup;

import com.ellelio.adapter.BaseRecyclerAdapter;
import com.galdavel.fragrance.entity.equipment.InstructionVo;
import com.galdavel.fragrance.item.equipment.EquipmentInstructionItem;

import java.util.List;

/**
 * 设备指令  适配器
 */

public class EquipmentInstructionAdapter extends BaseRecyclerAdapter<InstructionVo, EquipmentInstructionItem> {
    public EquipmentInstructionAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public EquipmentInstructionItem initHolder(Context context, ViewGroup parent) {
        return new EquipmentInstructionItem(context, parent);
    }

    @Override
    public void onBindItemHolder(EquipmentInstructionItem item, int position) {
        item.setContent(dataList.get(position));
    }

    /**
     * This overload is empty, so a bind that carries payloads does not refresh the row's content.
     */
    @Override
    public void onBindItemHolder(EquipmentInstructionItem item, int position, List<Object> payloads) {

    }
}
