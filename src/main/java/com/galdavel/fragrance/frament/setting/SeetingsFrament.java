/*
 * Shows the settings screen, filling the software-update row with the app's version name. Sign-out
 * clears the stored account, calls ActivityContext.clean and then opens LoginActivity.
 */
package com.galdavel.fragrance.frament.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellelio.utils.ActivityContext;
import com.ellelio.utils.VersionUtil;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.frament.base.BaseFragment;
import com.galdavel.fragrance.ui.user.LoginActivity;
import com.galdavel.fragrance.view.me.MeItenView;

public class SeetingsFrament extends BaseFragment implements View.OnClickListener {
    private View containerView;
    private MeItenView softwareUpdate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so init attaches the listener and reads the version only
        // once per fragment instance.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_settings, container, false);
            init();
        }
        return containerView;
    }

    private void init() {
        containerView.findViewById(R.id.btn_sign_out).setOnClickListener(this);
        softwareUpdate = containerView.findViewById(R.id.software_update);
        softwareUpdate.setContent(VersionUtil.getVersionName(getContext()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sign_out:
                // The stored account is cleared before the login screen is opened, so the next
                // screen starts without it.
                getApp().getAccount().clean();
                ActivityContext.clean();
                intentActivity(LoginActivity.class);
                break;
        }
    }
}
