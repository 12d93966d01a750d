/*
 * Header view for an equipment detail screen that inflates its own layout and fills a cover image,
 * a signal drawable, a last-start time line and a run/suspend line from one EquipmentVo. Each
 * constructor calls init, so the child views exist before setContent or setBack is called.
 * getEquipmentBack hands the cover ImageView to the caller. setBack can later replace the picture
 * that setContent loaded.
 */
package com.galdavel.fragrance.header.equipmen;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ellelio.utils.TextUtils;
import com.ellelio.utils.time.TimeUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.entity.fragrance.FragranceTypeVo;
import com.galdavel.fragrance.utils.ImageShowUtil;
import com.galdavel.fragrance.utils.Utils;
import com.galdavel.fragrance.window.PhotoPopupWindow;

public class EquipmentDetailsHeader extends LinearLayout implements View.OnClickListener {

    private ImageView equipmentBack;
    private PhotoPopupWindow photoPopupWindow;
    private TextView fragranceConcentration;
    private TextView bootTime;
    private RadioButton fragranceDistribution;

    public EquipmentDetailsHeader(Context context) {
        super(context);
        init();
    }

    public EquipmentDetailsHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EquipmentDetailsHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating with this as the root attaches the layout's children to this LinearLayout, which
     * is why the following findViewById calls on this view find them.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.header_equipment_details, this);

        equipmentBack = (ImageView) findViewById(R.id.equipment_back);
        fragranceConcentration = (TextView) findViewById(R.id.fragrance_concentration);
        bootTime = (TextView) findViewById(R.id.boot_time);
        fragranceDistribution = (RadioButton) findViewById(R.id.fragrance_distribution);
    }

    public ImageView getEquipmentBack() {
        return equipmentBack;
    }

    /**
     * Assumes init has already bound all child views, which every constructor guarantees.
     */
    public void setContent(EquipmentVo equipmentVo) {
        FragranceTypeVo fragranceTypeVo = equipmentVo.getType();
        if (fragranceTypeVo != null) {
            // The image is loaded only when a type exists. A non-empty avatar wins over the type's
            // URI. With no type, the previous picture stays, even when an avatar is set.
            String url = TextUtils.isEmpty(equipmentVo.getAvator()) ? fragranceTypeVo.getTypeUri() : equipmentVo.getAvator();
            ImageShowUtil.loadPicture(url, equipmentBack);
        }
        // The signal drawable goes in the right-hand compound slot of the radio button, and the
        // other three slots are cleared.
        fragranceDistribution.setCompoundDrawables(null, null, Utils.getSignal(getContext(), equipmentVo), null);

        // The label is joined directly to the converted start-up time, with no separator added
        // here.
        bootTime.setText(getContext().getString(R.string.last_fire_on) + TimeUtils.getUtcLoacl(equipmentVo.getStartUpTime()));
        // The text is the label, ": ", then run and suspend joined by "/". For example, run 30 and
        // suspend 60 give "<label>: 30/60".
        fragranceConcentration.setText(getContext().getString(R.string.fragrance_concentration) + ": " + equipmentVo.getRun() + "/" + equipmentVo.getSuspend());
    }

    /**
     * Loads any URL into the same cover view and overwrites whatever setContent loaded.
     */
    public void setBack(String url) {
        ImageShowUtil.loadPicture(url, equipmentBack);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
