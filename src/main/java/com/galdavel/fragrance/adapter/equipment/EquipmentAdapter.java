/*
 * Binds equipment entries to recycler rows. Each row item is built with two display flags that are
 * fixed when the adapter is constructed, then filled from the entry at its position.
 */
package com.galdavel.fragrance.adapter.equipment;

import android.content.Context;
import android.view.ViewGroup;

import com.ellelio.adapter.BaseRecyclerAdapter;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.item.equipment.EquipmentItem;

import java.util.List;

/**
 * 设备列表  适配器
 */

public class EquipmentAdapter extends BaseRecyclerAdapter<EquipmentVo, EquipmentItem> {
    /**
     * These defaults apply with the one-argument constructor: isAuthorized is true and isType is
     * false.
     */
    private boolean isAuthorized = true;
    private boolean isType = false;

    public EquipmentAdapter(Context mContext, boolean isAuthorized, boolean isType) {
        super(mContext);
        this.isAuthorized = isAuthorized;
        this.isType = isType;
    }

    public EquipmentAdapter(Context context) {
        super(context);
    }

    @Override
    public EquipmentItem initHolder(Context context, ViewGroup parent) {
        // Both flags are read only when a row is created; nothing in this class changes them
        // afterwards.
        return new EquipmentItem(context, parent, isAuthorized, isType);
    }

    @Override
    public void onBindItemHolder(EquipmentItem item, int position) {
        item.setContent(dataList.get(position));
    }

    /**
     * This overload is empty, so a payload-carrying bind leaves the row as it was.
     */
    @Override
    public void onBindItemHolder(EquipmentItem item, int position, List<Object> payloads) {

    }
}
