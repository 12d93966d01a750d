/*
 * Pops up a small menu anchored near the top-right of the screen that offers device actions, and
 * reports the chosen action as a numeric code through an ErrorDialog.OnErrorListener. In init, the
 * mode given at construction decides whether the two renewal entries are shown and wired. Delete
 * and transfer are wired in every mode.
 */
package com.galdavel.fragrance.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ellelio.utils.DensityUtil;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.dialog.base.BaseDialog;

public class DeviceMoreDialog extends BaseDialog implements View.OnClickListener{
    private ErrorDialog.OnErrorListener onErrorListener;
    private int mode;

    public DeviceMoreDialog(Context context, int mode, ErrorDialog.OnErrorListener onErrorListener) {
        super(context, R.style.dialog_frame);
        this.onErrorListener = onErrorListener;
        this.mode = mode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_device_more);
        init();
    }

    private void init() {
        // With RIGHT|TOP gravity, x and y are offsets measured in from the right edge and down
        // from the top: here 10 px across and 45dip, converted to pixels, down.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.y = DensityUtil.dip2px(context,"45dip");
        lp.x = 10;
        lp.gravity = Gravity.RIGHT| Gravity.TOP;
        dialogWindow.setAttributes(lp);

        // Renewal entries are only offered in mode 1
        if (mode == 1){
            findViewById(R.id.service_renewal).setVisibility(View.VISIBLE);
            findViewById(R.id.renewal_record).setVisibility(View.VISIBLE);
            findViewById(R.id.service_renewal).setOnClickListener(this);
            findViewById(R.id.renewal_record).setOnClickListener(this);
        }
        findViewById(R.id.delete_device).setOnClickListener(this);
        findViewById(R.id.transfer_device).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The menu closes before any callback runs. Codes: 1 service renewal, 2 renewal record, 3
        // delete, 4 transfer; any other view sends nothing.
        dismiss();
        switch (v.getId()){
            case R.id.service_renewal:
                onErrorListener.onError(1);
                break;
            case R.id.renewal_record:
                onErrorListener.onError(2);
                break;
            case R.id.delete_device:
                onErrorListener.onError(3);
                break;
            case R.id.transfer_device:
                onErrorListener.onError(4);
                break;
        }

    }
}
