/*
 * A bottom popup that shows a summary of one device: type name, nickname, online state, start-up
 * time, run/suspend values, and a picture. It also offers navigation, details and authorisation
 * actions. showLocation both stores the device and fills the views, so it must run before any
 * action. onClick reads that stored device to open the chosen screen, and dismisses the popup
 * first.
 */
package com.galdavel.fragrance.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ellelio.utils.TextUtils;
import com.ellelio.utils.time.TimeUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.app.FragranceApplication;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.entity.fragrance.FragranceTypeVo;
import com.galdavel.fragrance.ui.authorized.AuthorizedAtivity;
import com.galdavel.fragrance.ui.equipment.EquipmentDetailsActivity;
import com.galdavel.fragrance.utils.ImageShowUtil;
import com.galdavel.fragrance.utils.MapNavigationUtils;

/**
 * @Description 用于查看详情
 */
public class FragranceWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    private EquipmentVo equipment;

    private TextView fragranceType;
    private TextView nickName;
    private TextView concentration;
    private TextView bootTime;
    private RadioButton distribution;
    private ImageView fragranceBack;
    private View anthorizedView;

    /**
     * Updated on each showLocation; it is true only when the device owner's uid equals the
     * application's current uid.
     */
    private boolean isMe = false;//默认为不是自己


    public FragranceWindow(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        this.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable, so that touching outside
        // the popup closes it.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        View view = LayoutInflater.from(context).inflate(R.layout.window_fragrance, null);

        fragranceType = (TextView) view.findViewById(R.id.fragrance_type);
        nickName = (TextView) view.findViewById(R.id.nick_name);
        concentration = (TextView) view.findViewById(R.id.concentration);
        bootTime = (TextView) view.findViewById(R.id.boot_time);
        distribution = (RadioButton) view.findViewById(R.id.distribution);
        fragranceBack = (ImageView) view.findViewById(R.id.fragrance_back);
        anthorizedView = view.findViewById(R.id.anthorized_view);

        view.findViewById(R.id.navigation_view).setOnClickListener(this);//导航
        view.findViewById(R.id.details_view).setOnClickListener(this);//详情
        anthorizedView.setOnClickListener(this);//授权

        this.setContentView(view);
        this.setAnimationStyle(R.style.AnimBottom);
    }

    public void showLocation(Activity a, EquipmentVo equipment) {
        this.equipment = equipment;
        // getType is dereferenced for the type name and the fallback picture, so the device must
        // carry a type.
        FragranceTypeVo typeVo = equipment.getType();
        fragranceType.setText(typeVo.getTypeName());
        nickName.setText(context.getString(R.string.nickname) + equipment.getNickname());
        // The radio button is used as an indicator of the device's online state.
        distribution.setChecked(equipment.isOnline());

        showAtLocation(a.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        bootTime.setText(context.getString(R.string.boot_time) + TimeUtils.formatDate("yyyy-MM-dd HH:mm", equipment.getStartUpTime()));
        // Shows the label followed by run and suspend, for example ": 30/60" when run is 30 and
        // suspend is 60.
        concentration.setText(context.getString(R.string.fragrance_concentration) + ": " + equipment.getRun() + "/" + equipment.getSuspend());
        isMe = equipment.getOwner().getUid() == FragranceApplication.getInstance().getUid();
        anthorizedView.setBackgroundResource(isMe ? R.color.transparent : R.color.fragrance_details_line);
        // Only the owner can tap authorisation; for others it is not clickable and gets the line
        // colour as a dimmed background.
        anthorizedView.setClickable(isMe);

        // An empty avatar falls back to the fragrance type's image.
        ImageShowUtil.loadRoundedPicture(TextUtils.isEmpty(equipment.getAvator()) ? typeVo.getTypeUri() : equipment.getAvator(), fragranceBack);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        switch (v.getId()) {
            case R.id.details_view:
                // The details screen is opened by the device's nid, while authorisation below
                // receives the whole device object.
                EquipmentDetailsActivity.startEquipmentDetailsActivity(context, equipment.getNid());
                break;
            case R.id.navigation_view:
                MapNavigationUtils.openMapNavigation(context, equipment.getLatitude(), equipment.getLongtitude());
                break;
            case R.id.anthorized_view:
                AuthorizedAtivity.startAuthorizedAtivity(context, equipment);
                break;
        }
    }
}
