/*
 * List row for one fragrance entry that shows an icon resource, a config text and a content text.
 * The constructor only inflates the row, so init must bind the three views before setContent is
 * called.
 */
package com.galdavel.fragrance.item.equipment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellelio.holder.SuperViewHolder;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.fragrance.FragranceVo;

public class EquipmentDetailsItem extends SuperViewHolder {


    private ImageView fragranceIcon;
    private TextView fragranceType;
    private TextView fragranceContent;

    public EquipmentDetailsItem(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_equipment_details, parent, false));
    }

    @Override
    public void init() {
        fragranceIcon = getView(R.id.fragrance_icon);
        fragranceType = getView(R.id.fragrance_type);
        fragranceContent = getView(R.id.fragrance_content);
    }

    /**
     * getIcon is used directly as a drawable resource id.
     */
    public void setContent(FragranceVo fragranceVo){
        fragranceIcon.setImageResource(fragranceVo.getIcon());
        fragranceType.setText(fragranceVo.getConfig());
        fragranceContent.setText(fragranceVo.getContent());
    }
}
