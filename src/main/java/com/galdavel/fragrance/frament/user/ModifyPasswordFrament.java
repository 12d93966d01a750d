/*
 * Changes the user's password. The title bar's right icon validates the three password fields and
 * sends PasswordReq with the new password. A true result, or the back icon, tells the host
 * activity through OnFragmentValueListener to switch to value 0. ButterKnife injects the views
 * before init wires the title bar clicks.
 */
package com.galdavel.fragrance.frament.user;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellelio.utils.TextUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.frament.base.BaseFragment;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.request.user.PasswordReq;
import com.galdavel.fragrance.view.title.TitleBar;

public class ModifyPasswordFrament extends BaseFragment implements View.OnClickListener {
    private View containerView;

    @BindView(R.id.current_password)
    EditText currentPassword;
    @BindView(R.id.new_password)
    EditText newPassword;
    @BindView(R.id.confirm_password)
    EditText confirmPassword;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    private String password;

    private OnFragmentValueListener fragmentValueListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_modify_password, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    private void init() {
        titleBar.setImageLeftClick(this);
        titleBar.setImageRightClick(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentValueListener, or this cast throws
        // ClassCastException when the fragment is attached.
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_bank:
                fragmentValueListener.OnFragmentValue(0, null);
                break;
            case R.id.title_right_image:
                // The current password is only checked for being non-empty; PasswordReq receives
                // just the new password.
                if (TextUtils.isEmpty(currentPassword.getText().toString())) {
                    showShortTost(R.string.old_password_prompt);
                    return;
                }
                password = newPassword.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    showShortTost(R.string.current_password_prompt);
                    return;
                } else if (password.length() < 6 || password.length() > 16) {
                    showShortTost(R.string.current_password_prompt);
                    return;
                }

                // The confirmation must equal the new password according to TextUtils.isEqual
                // before anything is sent.
                if (!TextUtils.isEqual(password, confirmPassword.getText().toString())) {
                    showShortTost(R.string.confirm_password_prompt);
                    return;
                }
                showDialog();
                new PasswordReq(this, this, password);
                break;
        }
    }

    @Override
    public void onParseSuccess(Object obj, int taskId, Object bundle) {
        super.onParseSuccess(obj, taskId, bundle);
        BeanVo beanVo = (BeanVo) obj;
        dismissDialog();
        // On false the dialog closes and the fields keep their text for another attempt.
        if ((boolean) beanVo.getData()) {
            fragmentValueListener.OnFragmentValue(0, null);
        }
    }
}
