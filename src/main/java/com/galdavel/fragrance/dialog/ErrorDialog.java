/*
 * Builds a one- or two-button prompt. Setters hold the title and button labels in fields, and
 * onCreate applies them to the views only then, so they must be set before the first show(). The
 * static showDialog and showCancelDialog helpers are preset combinations, and an empty label hides
 * its button. A tap on either button dismisses the dialog and may report an int to an
 * OnErrorListener: the stored error code for the sure button, or -999 for cancel when isCancel is
 * set.
 */
package com.galdavel.fragrance.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ellelio.utils.TextUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.dialog.base.BaseDialog;
import com.galdavel.fragrance.utils.Utils;

public class ErrorDialog extends BaseDialog implements View.OnClickListener {
    public TextView promptTitle;
    public Button dialogSure;
    private Button dialogCancel;
    private String title;
    private String cancle;
    private String sure;
    private OnErrorListener onErrorListener;
    /**
     * Code handed to the listener when the sure button is tapped; it stays 0 unless a setter
     * changes it.
     */
    private int error;
    /**
     * Only when true does the cancel button report to the listener; only the six-argument
     * showDialog and the resource-id showDialog set it, so elsewhere cancel just closes the
     * dialog.
     */
    private boolean isCancel = false;

    public ErrorDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_error);
        initDialogSize(1.2, ViewGroup.LayoutParams.WRAP_CONTENT);

        promptTitle = (TextView) findViewById(R.id.prompt_title);
        dialogCancel = (Button) findViewById(R.id.dialog_cancel);
        dialogSure = (Button) findViewById(R.id.dialog_sure);
        dialogCancel.setOnClickListener(this);
        dialogSure.setOnClickListener(this);


        promptTitle.setText(title);
        // An empty cancel label removes both the cancel button and its divider line, leaving a
        // single-button prompt; an empty sure label removes the sure button.
        if (!TextUtils.isEmpty(cancle)) {
            dialogCancel.setText(cancle);
        } else {
            findViewById(R.id.line_view).setVisibility(View.GONE);
            dialogCancel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(sure)) {
            dialogSure.setText(sure);
        } else {
            dialogSure.setVisibility(View.GONE);
        }
    }

    /**
     * Single-button notice: the cancel button carries the confirm text and, with no listener and
     * isCancel false, only dismisses.
     */
    public static void showDialog(Context context, String title) {
        ErrorDialog errorDialog = new ErrorDialog(context);
        errorDialog.setTitle(title);
        errorDialog.setCancle(context.getString(R.string.confirm));
        errorDialog.setSure("");
        errorDialog.setOnErrorListener(null, 0);
        errorDialog.show();
    }

    public static void showDialog(Context context, String title, String cancel) {
        ErrorDialog errorDialog = new ErrorDialog(context);
        errorDialog.setTitle(title);
        errorDialog.setCancle(cancel);
        errorDialog.setSure("");
        errorDialog.setOnErrorListener(null, 0);
        errorDialog.show();
    }

    /**
     * Single-button prompt whose confirm button reports code 0 to the listener.
     */
    public static void showDialog(Context context, String title, OnErrorListener onErrorListener) {
        ErrorDialog errorDialog = new ErrorDialog(context);
        errorDialog.setTitle(title);
        errorDialog.setCancle("");
        errorDialog.setSure(context.getString(R.string.confirm));
        errorDialog.setOnErrorListener(onErrorListener, 0);
        errorDialog.show();
    }

    /**
     * Both labels come from the caller; setCancel(true) makes the cancel button report -999 as
     * well.
     */
    public static void showDialog(Context context, String title, String cancel, String sure,
                                  int error, OnErrorListener onErrorListener) {
        ErrorDialog errorDialog = new ErrorDialog(context);
        errorDialog.setTitle(title);
        errorDialog.setCancle(cancel);
        errorDialog.setSure(sure);
        errorDialog.setOnErrorListener(onErrorListener, error);
        errorDialog.setCancel(true);
        errorDialog.show();
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    /**
     * Like the previous helper, but built from string resource ids with a fixed cancel label, and
     * it cannot be dismissed by back press or an outside tap.
     */
    public static void showDialog(Context context, int titleId, int sureId, int error, OnErrorListener onErrorListener) {
        ErrorDialog errorDialog = new ErrorDialog(context);
        errorDialog.setCancelable(false);
        errorDialog.setCanceledOnTouchOutside(false);
        errorDialog.setTitle(Utils.getString(titleId));
        errorDialog.setCancle(Utils.getString(R.string.cancel));
        errorDialog.setSure(Utils.getString(sureId));
        errorDialog.setCancel(true);
        errorDialog.setOnErrorListener(onErrorListener, error);
        errorDialog.show();
    }

    /**
     * Keeps the previously stored error code.
     */
    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    public void setOnErrorListener(OnErrorListener onErrorListener, int error) {
        this.error = error;
        this.onErrorListener = onErrorListener;
    }

    /**
     * Overloads rather than overrides Dialog.setTitle(CharSequence): a String argument only sets
     * the text that onCreate puts into prompt_title, not the window title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setCancle(String cancle) {
        this.cancle = cancle;
    }

    public void setSure(String sure) {
        this.sure = sure;
    }

    public void setError(int error) {
        this.error = error;
    }


    /**
     * Two-button prompt that cannot be dismissed by back press or an outside tap; isCancel stays
     * false, so cancel closes silently and only the sure button reports the error code.
     */
    public static void showCancelDialog(Context context, int titleResoust, int sure, int error,
                                        OnErrorListener onErrorListener) {
        ErrorDialog errorDialog = new ErrorDialog(context);
        errorDialog.setCancelable(false);
        errorDialog.setCanceledOnTouchOutside(false);
        errorDialog.setTitle(context.getString(titleResoust));
        errorDialog.setCancle(context.getString(R.string.cancel));
        errorDialog.setSure(context.getString(sure));
        errorDialog.setOnErrorListener(onErrorListener, error);
        errorDialog.show();
    }

    /**
     * Same as the resource-id version, except that the title is passed as text.
     */
    public static void showCancelDialog(Context context, String title, int sure, int error,
                                        OnErrorListener onErrorListener) {
        ErrorDialog errorDialog = new ErrorDialog(context);
        errorDialog.setCancelable(false);
        errorDialog.setCanceledOnTouchOutside(false);
        errorDialog.setTitle(title);
        errorDialog.setCancle(context.getString(R.string.cancel));
        errorDialog.setSure(context.getString(sure));
        errorDialog.setOnErrorListener(onErrorListener, error);
        errorDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first for both buttons, so the dialog closes even when no callback
        // follows.
        dismiss();
        switch (v.getId()) {
            case R.id.dialog_cancel:
                // -999 tells the listener the dialog was cancelled
                if(isCancel) {
                    onErrorListener.onError(-999);
                }
                break;
            case R.id.dialog_sure:
                if (onErrorListener != null) {
                    onErrorListener.onError(error);
                }
                break;
        }
    }


    public interface OnErrorListener {
        public void onError(int error);
    }
}
