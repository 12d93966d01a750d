/*
 * Search-result row for one device that shows a labelled nickname, the type name, a signal
 * drawable, a labelled run time and a cover image. The image comes from the device's avatar or,
 * when that is empty, from the type's URI. The constructor only inflates, so init must bind the
 * views before setContent.
 */
package com.galdavel.fragrance.item.equipment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ellelio.holder.SuperViewHolder;
import com.ellelio.utils.TextUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.entity.fragrance.FragranceTypeVo;
import com.galdavel.fragrance.utils.ImageShowUtil;
import com.galdavel.fragrance.utils.Utils;

public class EquipmentSearchItem extends SuperViewHolder {

    private TextView equipmentType;
    private TextView equipmentName;
    private TextView equipmentTime;
    private ImageView imageBack;
    private RadioButton powerOn;

    public EquipmentSearchItem(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_equipment_search, parent, false));
    }

    @Override
    public void init() {
        equipmentType = getView(R.id.equipment_type);
        equipmentName = getView(R.id.equipment_name);
        equipmentTime = getView(R.id.equipment_time);
        powerOn = getView(R.id.power_on);
        imageBack = getView(R.id.image_back);
    }

    /**
     * Requires equipmentVo.getType() to be non-null, because the type's name is read and its URI
     * may be read without a check.
     */
    public void setContent(EquipmentVo equipmentVo) {
        FragranceTypeVo fragranceType = equipmentVo.getType();
        equipmentType.setText(context.getString(R.string.nickname) + equipmentVo.getNickname());
        equipmentName.setText(fragranceType.getTypeName());
        powerOn.setCompoundDrawables(null, null, Utils.getSignal(context, equipmentVo), null);
        // The run time is converted by Utils.getEquimentTime and placed after the operating_hours
        // label and ": ".
        equipmentTime.setText(context.getString(R.string.operating_hours) + ": " + Utils.getEquimentTime(equipmentVo.getRunTime()));
        // A non-empty avatar wins. Otherwise the type's URI is loaded.
        String url = TextUtils.isEmpty(equipmentVo.getAvator()) ? fragranceType.getTypeUri() : equipmentVo.getAvator();
        ImageShowUtil.loadPicture(url, imageBack);
    }
}
