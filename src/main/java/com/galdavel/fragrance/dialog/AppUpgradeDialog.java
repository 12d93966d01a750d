/*
 * Shows an upgrade prompt with the given description and two buttons, upgrade now and not now,
 * that both report to one caller-supplied click listener.
 */
package com.galdavel.fragrance.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdavel.fragrance.R;
import com.galdavel.fragrance.dialog.base.BaseDialog;

public class AppUpgradeDialog extends BaseDialog {
    private View.OnClickListener onClickListener;
    private String description;
    TextView textDescription;

    public AppUpgradeDialog(Context context, String description, View.OnClickListener onClickListener) {
        super(context);
        this.description = description;
        this.onClickListener = onClickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_app_upgrade);

        initDialogSize(1.3, ViewGroup.LayoutParams.WRAP_CONTENT);


        // Back press and outside taps are disabled, and nothing here dismisses the dialog, so
        // closing it is left to the listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The same listener serves both buttons, so it has to branch on the clicked view's id.
        findViewById(R.id.btn_upgrade_immediately).setOnClickListener(onClickListener);
        findViewById(R.id.btn_being_not).setOnClickListener(onClickListener);


        textDescription = (TextView) findViewById(R.id.text_description);
        textDescription.setText(description);
    }
}
