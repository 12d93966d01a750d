/*
 * Hosts the settings screen: onCreate inflates a single frame layout, and init opens
 * SettingsFragment into it through FragmentUtil. The activity also watches for one activity
 * result, request code 10086, and asks VersionUtil to install the APK when it arrives.
 */
package com.galdavel.fragrance.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ellelio.view.utils.FragmentUtil;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.frament.setting.SettingsFragment;
import com.galdavel.fragrance.ui.base.BaseActivity;
import com.galdavel.fragrance.utils.VersionUtil;

public class SettingActitivy extends BaseActivity {

    /**
     * Created in init and kept for the activity's lifetime; it is bound to this activity and the
     * frame_layout container.
     */
    private FragmentUtil mFragmentUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frament_layout);

        init();
    }

    private void init() {
        mFragmentUtil = FragmentUtil.newInstance(this, R.id.frame_layout);
        // The fragment is opened with null as its second argument.
        mFragmentUtil.openFragment(SettingsFragment.class, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the install permission screen
        if (requestCode == 10086) {
            // Runs for any resultCode on this request code, so the install is attempted again
            // whatever the user chose on that screen.
            VersionUtil.getInstance().installApk();
        }
    }
}
