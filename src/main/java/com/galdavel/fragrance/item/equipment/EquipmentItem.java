/*
 * List card for one device that binds a signal icon, the nickname, a cover image, a liquid-level
 * bar and an authorize toggle, and sizes the cover height from the screen width. Tapping the card
 * opens the Bluetooth screen when netMode is 6, and the details screen for that nid otherwise.
 * Tapping the toggle opens the authorization screen. Both clickable views get the EquipmentVo as
 * their tag in setContent, so onClick always acts on the row that is currently bound.
 */
package com.galdavel.fragrance.item.equipment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ellelio.holder.SuperViewHolder;
import com.ellelio.utils.DensityUtil;
import com.ellelio.utils.TextUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.app.FragranceApplication;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.ui.authorized.AuthorizedAtivity;
import com.galdavel.fragrance.ui.equipment.BluetoothActivity;
import com.galdavel.fragrance.ui.equipment.EquipmentDetailsActivity;
import com.galdavel.fragrance.utils.ImageShowUtil;
import com.galdavel.fragrance.utils.Utils;

public class EquipmentItem extends SuperViewHolder implements View.OnClickListener {

    private RadioButton onlineTime;
    private ImageView equipmentBack;
    private TextView equipmentName;
    private ProgressBar levelProgress;
    private View equipmentItem;
    private RadioButton deviceAuthorize;
    /**
     * Recomputed on every setContent call and only used for rows whose netMode is not 6.
     */
    private String url;
    private boolean isType;
    private Drawable drawable;
    private boolean isAuthorized;

    public EquipmentItem(Context context, ViewGroup parent, boolean isAuthorized, boolean isType) {
        super(LayoutInflater.from(context).inflate(R.layout.item_equipment, parent, false));
        this.isAuthorized = isAuthorized;
        this.isType = isType;
    }

    @Override
    public void init() {
        onlineTime = getView(R.id.equipment_online_time);
        equipmentBack = getView(R.id.equipment_back);
        equipmentName = getView(R.id.equipment_name);
        levelProgress = getView(R.id.level_progress);
        equipmentItem = getView(R.id.equipment_item);
        deviceAuthorize = getView(R.id.device_authorize);

        equipmentItem.setOnClickListener(this);
        deviceAuthorize.setOnClickListener(this);
        // The cover height depends only on screen width and density, so it is set once per holder
        // here rather than on each bind.
        setWidth();
    }

    public void setContent(EquipmentVo equipmentVo) {
        equipmentItem.setTag(equipmentVo);
        deviceAuthorize.setTag(equipmentVo);
        onlineTime.setCompoundDrawables(null, Utils.getSignal(context, equipmentVo), null, null);
        equipmentName.setText(equipmentVo.getNickname());

        // A non-empty avatar wins. Otherwise the type's URI is used when a type exists, and url
        // is null when neither exists.
        if (!TextUtils.isEmpty(equipmentVo.getAvator())) {
            url = equipmentVo.getAvator();
        } else {
            url = equipmentVo.getType() != null ? equipmentVo.getType().getTypeUri() : null;
        }

        // netMode 6 rows never use url. They show the built-in Bluetooth background when the
        // avatar is empty, and otherwise load the avatar with displayFileImage. Other rows load
        // url rounded, with every ".jpg" replaced by "_240x240.jpg": "x/a.jpg" becomes
        // "x/a_240x240.jpg", and a null url stays null.
        if (equipmentVo.getNetMode() == 6){
            if (TextUtils.isEmpty(equipmentVo.getAvator())) {
                equipmentBack.setImageResource(R.mipmap.ic_bluetooth_back);
            }else
                ImageShowUtil.displayFileImage(equipmentVo.getAvator(),equipmentBack);
        }else
            ImageShowUtil.loadRoundedPicture(url == null ? null : url.replace(".jpg", "_240x240.jpg"), equipmentBack);

        // The toggle is both checked and clickable only when an owner exists and the owner's uid
        // equals the application's current uid. Other rows cannot trigger the authorize click.
        deviceAuthorize.setChecked(equipmentVo.getOwner()!=null&&equipmentVo.getOwner().getUid()==FragranceApplication.getInstance().getUid());
        deviceAuthorize.setClickable(equipmentVo.getOwner()!=null&&equipmentVo.getOwner().getUid()==FragranceApplication.getInstance().getUid());
        // A level of 0 is shown as 1, and any other level, such as 45, is passed through
        // unchanged.
        levelProgress.setProgress(equipmentVo.getLiquidLevel() != 0 ? equipmentVo.getLiquidLevel() : 1);
    }

    @Override
    public void onClick(View v) {
        // The tag is read before the switch. Both listened views are tagged in setContent, so a
        // click before the first bind yields null.
        EquipmentVo equipmentVo = (EquipmentVo) v.getTag();
        switch (v.getId()) {
            case R.id.equipment_item:
                if (equipmentVo.getNetMode() == 6){
                    BluetoothActivity.startBluetoothActivity(context,equipmentVo,false);
                }else
                    EquipmentDetailsActivity.startEquipmentDetailsActivity(context, equipmentVo.getNid());
                break;
            case R.id.device_authorize:
                AuthorizedAtivity.startAuthorizedAtivity(context, equipmentVo);
                break;
        }
    }

    /**
     * Only the cover's height is changed, and its width is left to the layout.
     */
    private void setWidth() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int padding = DensityUtil.dip2px(context, "40dip");
        double widthScale = 3.09091;
        // Height is (screen width − 2 × 40dip in px) / 3.09091. At 1080 px and density 3, the
        // padding is 120, so (1080 − 240) / 3.09091 ≈ 271.76, which truncates to 271.
        int width = (int)((dm.widthPixels - 2 * padding ) / widthScale);
        ViewGroup.LayoutParams lp = equipmentBack.getLayoutParams();
        lp.height = width;
        equipmentBack.setLayoutParams(lp);
    }
}
