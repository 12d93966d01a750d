/*
 * Binds equipment search results to recycler rows. initHolder creates one row item per holder, and
 * onBindItemHolder fills it from the entry at that position.
 */
package com.galdavel.fragrance.adapter.equipment;

import android.content.Context;
import android.view.ViewGroup;

import com.ellelio.adapter.BaseRecyclerAdapter;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.item.equipment.EquipmentSearchItem;

import java.util.List;

/**
 * 设备搜索  适配器
 */

public class EquipmentSearchAdapter extends BaseRecyclerAdapter<EquipmentVo, EquipmentSearchItem> {
    public EquipmentSearchAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public EquipmentSearchItem initHolder(Context context, ViewGroup parent) {
        return new EquipmentSearchItem(context, parent);
    }

    @Override
    public void onBindItemHolder(EquipmentSearchItem item, int position) {
        item.setContent(dataList.get(position));
    }

    /**
     * This overload is empty, so payload-based binds leave the row unchanged.
     */
    @Override
    public void onBindItemHolder(EquipmentSearchItem item, int position, List<Object> payloads) {

    }
}
