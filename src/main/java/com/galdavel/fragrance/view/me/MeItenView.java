/*
 * A clickable row that inflates layout_me_item into itself and shows a label with an optional left
 * icon, both read from the me_item XML attributes, plus a badge for a count or a short text. The
 * label read at inflation is kept in text. onClick compares it with string resources and opens the
 * matching screen. A row therefore only navigates if its XML label equals one of those strings in
 * the current locale, and rows built in code without attributes ignore clicks.
 */
package com.galdavel.fragrance.view.me;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellelio.utils.DensityUtil;
import com.ellelio.utils.IntentUtils;
import com.ellelio.utils.TextUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.ui.authorized.AuthorizationRecordActivity;
import com.galdavel.fragrance.ui.equipment.EquipmentInstructionActivity;
import com.galdavel.fragrance.ui.me.AlarmActivity;
import com.galdavel.fragrance.ui.me.StaffAccountActivity;
import com.galdavel.fragrance.ui.me.ToBeRenewedActivity;
import com.galdavel.fragrance.ui.notice.MessageActivity;
import com.galdavel.fragrance.ui.setting.SettingActitivy;
import com.galdavel.fragrance.ui.setting.WebActivity;
import com.galdavel.fragrance.utils.VersionUtil;
import com.galdavel.fragrance.utils.ViewUtils;

/**
 * Description : 我的界面Item
 */
public class MeItenView extends LinearLayout implements View.OnClickListener {

    /**
     * Label view; its text is set only from the XML attribute in init.
     */
    private TextView meText;
    /**
     * Badge shared by setNoticeNumber and setContent: the last call decides its text, but only
     * setContent changes its params, background and colour.
     */
    private TextView noticeNumber;
    /**
     * Label captured at inflation and used as the routing key in onClick; stays null when no
     * attributes were given.
     */
    private CharSequence text;

    public MeItenView(Context context) {
        super(context);
        init(null);
    }

    public MeItenView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MeItenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_me_item, this);
        meText = (TextView) findViewById(R.id.me_text);
        noticeNumber = (TextView) findViewById(R.id.notice_number);
        findViewById(R.id.me_item_view).setOnClickListener(this);
        // The one-argument constructor passes null, so such a row gets no label or icon and its
        // clicks do nothing.
        if (attrs == null) return;
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.me_item);
        // index 1: item text, index 0: left icon
        text = array.getText(1);
        meText.setText(text);
        // Zero is the default when the icon attribute is absent, which the check below treats as
        // no icon.
        int drawableLeft = array.getResourceId(0, 0);
        // Both values are already copied out, so the array can be recycled before the icon is
        // loaded.
        array.recycle();
        if (drawableLeft > 0) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), drawableLeft);
            // setCompoundDrawables draws nothing without bounds, so the icon is sized to its
            // intrinsic width and height first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            meText.setCompoundDrawables(drawable, null, null, null);
        }
    }

    @SuppressLint("ResourceType")
    public void setContent(String content) {
        // Replaces the badge's params with wrap-content ones and a 5dip right margin converted to
        // pixels by DensityUtil.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = DensityUtil.dip2px(getContext(), "5dip");
        noticeNumber.setVisibility(VISIBLE);
        noticeNumber.setText(content);
        noticeNumber.setLayoutParams(lp);
        // Clearing the background and using the c_9fa0a0 colour shows the badge as plain text;
        // setNoticeNumber does not undo this.
        noticeNumber.setBackgroundResource(0);
        noticeNumber.setTextColor(ViewUtils.getColor(getContext(), R.color.c_9fa0a0));
    }

    /**
     * Zero or negative hides the badge, yet the text is still updated, e.g. 0 puts "0" on a GONE
     * view.
     */
    public void setNoticeNumber(int number) {
        noticeNumber.setVisibility(number > 0 ? VISIBLE : GONE);
        noticeNumber.setText(String.valueOf(number));
    }

    public void setNoticeNumber(long number) {
        noticeNumber.setVisibility(number > 0 ? VISIBLE : GONE);
        noticeNumber.setText(String.valueOf(number));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.me_item_view) {
            if (text == null || TextUtils.isEmpty(text.toString())) return;
            // The first resource string equal to the label wins; a label matching none of them
            // falls through every branch.
            if (TextUtils.isEqual(text.toString(), getContext().getString(R.string.settings))) {
                intentActivity(SettingActitivy.class);
            } else if (TextUtils.isEqual(text.toString(), getContext().getString(R.string.authorization_record))) {
                intentActivity(AuthorizationRecordActivity.class);
            } else if (TextUtils.isEqual(text.toString(), getContext().getString(R.string.instruction))) {
                intentActivity(EquipmentInstructionActivity.class);
            } else if (TextUtils.isEqual(text.toString(), getContext().getString(R.string.message))) {
                intentActivity(MessageActivity.class);
            } else if (TextUtils.isEqual(text.toString(), getContext().getString(R.string.employee_account_management))) {
                intentActivity(StaffAccountActivity.class);
            } else if (TextUtils.isEqual(text.toString(), getContext().getString(R.string.alarm))) {
                intentActivity(AlarmActivity.class);
            } else if (TextUtils.isEqual(text.toString(), getContext().getString(R.string.to_be_renewed))) {
                intentActivity(ToBeRenewedActivity.class);
            } else if (TextUtils.isEqual(text.toString(), getContext().getString(R.string.help_manual))) {
                // Opens WebActivity directly, with the help_manual string and an empty string,
                // rather than through intentActivity.
                WebActivity.startWebActivity(getContext(), getContext().getString(R.string.help_manual), "");
            } else if (TextUtils.isEqual(text.toString(), getContext().getString(R.string.software_update))) {
                // Only hands the context to the VersionUtil singleton; this branch starts no
                // screen itself.
                VersionUtil.getInstance().setContext(getContext());
            }
        }
    }

    /**
     * Builds an explicit intent for the class and starts it through IntentUtils.startActivityLeft.
     */
    public void intentActivity(Class cls) {
        Intent i = new Intent(getContext(), cls);
        IntentUtils.getIntentUtils().startActivityLeft(getContext(), i);
    }
}
