/*
 * A custom title bar that inflates its own layout into this LinearLayout and exposes a back
 * button, a centre title, and a right-hand slot. The right-hand slot shows either an image or a
 * text label, never both. Until a caller installs its own listener, the back button runs this
 * class's onClick. That handler pops the fragment back stack if it has entries, and otherwise
 * closes the screen through IntentUtils. XML attributes are applied once in init and can be
 * overridden later by the setters.
 */
package com.galdavel.fragrance.view.title;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellelio.utils.IntentUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.utils.ViewUtils;

/**
 * 标题栏
 */
public class TitleBar extends LinearLayout implements View.OnClickListener {
    private ImageView imageBank;
    private TextView centerText;
    private ImageView imageRight;
    private TextView rightText;
    private View titleBack;

    public TitleBar(Context context) {
        super(context);
        init(null);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    //初始化布局
    private void init(AttributeSet attrs) {
        // Passing this as root attaches the inflated children directly, so the findViewById calls
        // below resolve inside the bar.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_title_bar, this);

        imageBank = (ImageView) findViewById(R.id.image_bank);
        centerText = (TextView) findViewById(R.id.title_center_text);
        imageRight = (ImageView) findViewById(R.id.title_right_image);
        rightText = (TextView) findViewById(R.id.title_right_text);
        titleBack = findViewById(R.id.title_back);

        // Default back behaviour; setLeftClick, setImageLeft and setImageLeftClick replace it.
        imageBank.setOnClickListener(this);

        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.title_bar);
            // Styleable indices are read by position: 0 is back visibility (default true), 1 is
            // the title, and 2 is the right image resource. INVISIBLE keeps the button's space so
            // the title does not shift.
            imageBank.setVisibility(array.getBoolean(0, true) ? View.VISIBLE : View.INVISIBLE);
            centerText.setText(array.getText(1));
            int res = array.getResourceId(2, 0);
            // A resource id of 0 means none was given, so the right image keeps the layout's own
            // visibility.
            if (res > 0) {
                imageRight.setVisibility(View.VISIBLE);
                imageRight.setImageResource(res);
            }
            // The TypedArray must be recycled after reading, or it is not returned to the pool.
            array.recycle();
        }
    }

    //设置中间文字
    public void setCenterText(String text) {
        centerText.setText(text);
    }

    //设置左边控件点击事件
    public void setLeftClick(OnClickListener listener) {
        imageBank.setOnClickListener(listener);
    }

    //设置左边控件图片
    public void setImageLeft(int resId, OnClickListener listener) {
        imageBank.setImageResource(resId);
        imageBank.setOnClickListener(listener);
    }

    //设置右边控件图片
    public void setImageRight(int resId, OnClickListener listener) {
        rightText.setVisibility(View.GONE);
        // A resId of 0 hides the image; the text label is hidden in every case, so the slot shows
        // at most one widget.
        imageRight.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
        imageRight.setImageResource(resId);
        imageRight.setOnClickListener(listener);
    }

    //设置右边控件文字
    public void setTextRight(String text, OnClickListener listener) {
        imageRight.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(text);
        rightText.setOnClickListener(listener);
    }

    //设置左边按钮显示（true）或隐藏（false）
    public void setBackGone(boolean visible) {
        // true shows the back button and false makes it INVISIBLE, as in init.
        imageBank.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    //设置右边图片控件点击事件
    public void setImageRightClick(OnClickListener listener) {
        imageRight.setOnClickListener(listener);
    }

    //设置左边图片控件点击事件
    public void setImageLeftClick(OnClickListener listener) {
        imageBank.setOnClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        //设置默认返回事件
        FragmentActivity activity = (FragmentActivity) getContext();
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            activity.getSupportFragmentManager().popBackStackImmediate();
        } else {
            IntentUtils.getIntentUtils().finishRight(getContext());
        }
    }

    public void setTitleBack(int id) {
        // id is handed to ViewUtils.getColor, and the result is used as the bar's background
        // colour.
        titleBack.setBackgroundColor(ViewUtils.getColor(getContext(), id));
    }
}
