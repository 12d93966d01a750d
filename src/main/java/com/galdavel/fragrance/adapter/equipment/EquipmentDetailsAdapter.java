/*
 * Shows the detail entries for one piece of equipment. Both bind overloads rebuild the row from
 * the entry at its position. setEquipment rewrites the content of the second entry from the
 * equipment's running status and refreshes only that row.
 */
package com.galdavel.fragrance.adapter.equipment;

import android.content.Context;
import android.view.ViewGroup;

import com.ellelio.adapter.BaseRecyclerAdapter;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.entity.fragrance.FragranceVo;
import com.galdavel.fragrance.item.equipment.EquipmentDetailsItem;
import com.galdavel.fragrance.utils.Utils;

import java.util.List;

/**
 * 设备详情信息 适配器
 */

public class EquipmentDetailsAdapter extends BaseRecyclerAdapter<FragranceVo, EquipmentDetailsItem> {
    public EquipmentDetailsAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public EquipmentDetailsItem initHolder(Context context, ViewGroup parent) {
        return new EquipmentDetailsItem(context, parent);
    }

    @Override
    public void onBindItemHolder(EquipmentDetailsItem item, int position) {
        item.setContent(dataList.get(position));
    }

    @Override
    public void onBindItemHolder(EquipmentDetailsItem item, int position, List<Object> payloads) {
        // A payload bind also does a full rebind, so a change notice with or without payload shows
        // the new content.
        item.setContent(dataList.get(position));
    }

    /**
     * 根据运行状态来改写
     * @param vo
     */
    public void setEquipment(EquipmentVo vo) {
        // The list must hold at least two entries, or get(1) throws. The text is the start string
        // when isStatus is true and the stop string otherwise.
        dataList.get(1).setContent(Utils.getString(vo.isStatus() ? R.string.start : R.string.stop));
        // Only position 1 is notified, so only that row is rebound rather than the whole list.
        notifyItemChanged(1);
    }
}
