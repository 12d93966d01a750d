/*
 * Lists devices that can be added to a group, each row showing a nickname, a type name and a
 * checkbox. Tapping a row flips the item's select flag, adds the item to or removes it from the
 * adapter's own selection list, and then rebinds that row. getDeviceIds builds its result from
 * that list, so the flag on each EquipmentVo and the list must be changed together, as onClick
 * does.
 */
package com.galdavel.fragrance.adapter.group;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ellelio.adapter.BaseRecyclerAdapter;
import com.ellelio.holder.SuperViewHolder;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组 添加设备 适配器
 */
public class GroupAddDeviceAdapter extends BaseRecyclerAdapter<EquipmentVo, GroupAddDeviceAdapter.Holder> {

    /**
     * Devices picked by tapping, in the order they were picked; getDeviceIds reads only this list,
     * not the items' flags.
     */
    private List<EquipmentVo> equipmentVos = new ArrayList<>();

    public GroupAddDeviceAdapter(Context context) {
        super(context);
    }

    @Override
    public Holder initHolder(Context context, ViewGroup parent) {
        return new Holder(parent);
    }

    @Override
    public void onBindItemHolder(Holder holder, int position) {
        holder.setContent(position);
    }

    @Override
    public void onBindItemHolder(Holder holder, int position, List<Object> payloads) {
        holder.setContent(position);
    }

    /**
     * Appends each nid followed by a comma, then cuts the last comma: nids 3 and 7 give "3,7," and
     * then "3,7". With nothing selected the loop adds nothing and "" is returned.
     */
    public String getDeviceIds() {
        String ids = "";
        for (EquipmentVo equipmentVo : equipmentVos) {
            ids = ids + equipmentVo.getNid() + ",";
        }
        if (!TextUtils.isEmpty(ids)) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    class Holder extends SuperViewHolder implements View.OnClickListener {
        private TextView deviceName;
        private TextView deviceNumber;
        private CheckBox deviceSelect;

        private View addDeviceView;

        public Holder(ViewGroup parent) {
            super(LayoutInflater.from(mContext).inflate(R.layout.item_group_add_device, parent, false));
        }

        @Override
        public void init() {
            deviceName = getView(R.id.device_name);
            deviceNumber = getView(R.id.device_number);
            deviceSelect = getView(R.id.device_select);
            addDeviceView = getView(R.id.group_add_device_view);
            addDeviceView.setOnClickListener(this);
        }

        public void setContent(int position) {
            EquipmentVo vo = dataList.get(position);
            // The row position is stored as the tag so onClick, which receives only the view, can
            // find the item again.
            addDeviceView.setTag(position);
            deviceName.setText(vo.getNickname());
            deviceNumber.setText(vo.getType().getTypeName());
            deviceSelect.setChecked(vo.isSelect());
        }

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            EquipmentVo vo = dataList.get(position);
            if (vo.isSelect()) {
                equipmentVos.remove(vo);
                vo.setSelect(false);
            } else {
                equipmentVos.add(vo);
                vo.setSelect(true);
            }
            // Rebinding the row updates the checkbox, because setContent reads the flag that was
            // just changed.
            notifyItemChanged(position);
        }
    }
}
