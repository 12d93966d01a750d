/*
 * Builds its three children in code, centred vertically, and the title starts out GONE. setContent
 * fills in all three at once. The title text is kept even while the title is hidden.
 */
package com.galdavel.fragrance.view.fragrance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellelio.utils.DensityUtil;

/**
 * One row of the equipment details: an icon, a title (shown only after setTitleVisible, 左边为标题模式)
 * and the content on the right.
 */
public class EquipmentDetailsView extends LinearLayout {

    private final ImageView icon;
    private final TextView title;
    private final TextView content;

    public EquipmentDetailsView(Context context) {
        this(context, null);
    }

    public EquipmentDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // The same 12dp value is used as the row's padding on every side and as the title's left
        // and right padding.
        int padding = DensityUtil.dip2px(context, "12dip");
        setPadding(padding, padding, padding, padding);
        icon = new ImageView(context);
        title = new TextView(context);
        title.setPadding(padding, 0, padding, 0);
        title.setVisibility(GONE);
        content = new TextView(context);
        content.setGravity(Gravity.END);
        addView(icon);
        addView(title);
        // Width 0 with weight 1 gives the content whatever width the icon and title leave. Its END
        // gravity then moves the text to the right edge of the row.
        addView(content, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTitleVisible() {
        title.setVisibility(VISIBLE);
    }

    public void setContent(int iconRes, String titleText, String contentText) {
        icon.setImageResource(iconRes);
        title.setText(titleText);
        content.setText(contentText);
    }
}
