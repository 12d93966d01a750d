/*
 * Dialog base class that ignores a repeat show() call and swallows any failure from show. It also
 * lets subclasses size the window as a fraction of the screen width, and getWidth caches the
 * computed width in the width field.
 */
package com.galdavel.fragrance.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ellelio.utils.DensityUtil;
import com.galdavel.fragrance.R;

/**
 * 用于规范Dialog基类
 */
public class BaseDialog extends Dialog {
    public Context context;
    /**
     * Last value computed by getWidth; it stays zero until getWidth is first called.
     */
    protected int width;

    public BaseDialog(Context context) {
        this(context, R.style.dialog_frame);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void show() {
        // The isShowing check makes a second show() a no-op. Any exception is printed and dropped,
        // so callers get no failure signal.
        try {
            if (!isShowing()) super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * @param size   屏幕宽度除以该值即为dialog宽度，-1 表示自适应
     * @param height dialog高度
     */
    protected void initDialogSize(double size, int height) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Example: if DensityUtil.getWidth returns 1080, a size of 1.25 gives 864. A size of 0
        // divides to infinity, which the int cast turns into Integer.MAX_VALUE.
        lp.width = size == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : getWidth(size);
        lp.height = height;
        window.setAttributes(lp);
    }

    public int getWidth(double size) {
        width = (int) (DensityUtil.getWidth(getContext()) / size);
        return width;
    }

}
