/*
 * Asks the user for a group name in a text field and hands a non-empty entry to an
 * OnNewNewGroupNameListener. The second constructor can prefill the field and replace the heading.
 * Confirming with an empty field shows a toast and keeps the dialog open, while any other button
 * closes it without a callback.
 */
package com.galdavel.fragrance.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ellelio.utils.TextUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.dialog.base.BaseDialog;
import com.galdavel.fragrance.utils.Utils;

public class NewGroupDialog extends BaseDialog implements View.OnClickListener {

    private EditText editName;
    private TextView nameTitle;
    private OnNewNewGroupNameListener onNewNewGroupNameListener;
    private String title;
    private String content;

    public interface OnNewNewGroupNameListener {
        void onNewGroupName(String name);
    }

    public NewGroupDialog(Context context, OnNewNewGroupNameListener onNewNewGroupNameListener) {
        super(context);
        this.onNewNewGroupNameListener = onNewNewGroupNameListener;
    }

    /**
     * Note the parameter order: content, the prefilled name, comes before title, the heading.
     */
    public NewGroupDialog(Context context, OnNewNewGroupNameListener onNewNewGroupNameListener,
                          String content, String title) {
        super(context);
        this.onNewNewGroupNameListener = onNewNewGroupNameListener;
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_group_dialog);
        initDialogSize(1.3, ViewGroup.LayoutParams.WRAP_CONTENT);

        // With back press and outside taps disabled, the cancel and confirm buttons are the only
        // ways out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        editName = (EditText) findViewById(R.id.edit_name);
        nameTitle = (TextView) findViewById(R.id.name_title);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        // An empty title or content leaves the layout's default text in place.
        if (!TextUtils.isEmpty(title)) {
            nameTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            editName.setText(content);
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                String name = editName.getText().toString();
                // The name is passed as typed, without trimming, so what counts as empty is
                // decided by TextUtils.isEmpty alone.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getContext(),
                            Utils.getString(R.string.group_nick_name), Toast.LENGTH_SHORT).show();
                } else {
                    dismiss();
                    onNewNewGroupNameListener.onNewGroupName(name);
                }
                break;
            // Cancel, and any other clicked view, just closes the dialog.
            default:
                dismiss();
                break;
        }

    }
}
