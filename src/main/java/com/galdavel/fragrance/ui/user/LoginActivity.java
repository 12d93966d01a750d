/*
 * Shows the login fragment behind a welcome cover. After a one-second wait it either opens the
 * main screen or asks for permissions and hides the cover. A worker thread does the wait and the
 * account check, then sends message 1 (stored account with a positive uid) or message 0 to the
 * main-thread handler, so all view and navigation work stays on the UI thread. The hosted
 * fragments report user choices through OnFragmentValue, which swaps in the sign-up or
 * password-retrieval fragment.
 */
package com.galdavel.fragrance.ui.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.view.View;

import com.ellelio.view.utils.FragmentUtil;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.config.PermissionsConfig;
import com.galdavel.fragrance.frament.login.LoginFragment;
import com.galdavel.fragrance.frament.login.RetrievePasswordFragment;
import com.galdavel.fragrance.frament.login.SignUpFragment;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.ui.MainActivity;
import com.galdavel.fragrance.ui.base.BasePermissionsActivity;

public class LoginActivity extends BasePermissionsActivity implements OnFragmentValueListener {

    private FragmentUtil mFragmentUtil;
    private View welcomeView;

    /**
     * Receives only the two codes sent from the thread started in init. 0 means no account: it
     * requests permissions and reveals the login form. 1 means an account exists: it opens
     * MainActivity and closes this screen.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    requestPermissions(PermissionsConfig.PERMISSIONS);
                    welcomeView.setVisibility(View.GONE);
                    break;
                case 1:
                    initActivity(MainActivity.class);
                    finishRight();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        init();
    }

    private void init() {
        mFragmentUtil = FragmentUtil.newInstance(this, R.id.frame_layout);
        mFragmentUtil.openFragment(LoginFragment.class, null);
        welcomeView = findViewById(R.id.welcome_view);
        // The sleep runs off the UI thread, so the welcome cover stays up for about a second
        // without blocking input handling. welcomeView is assigned before the thread starts, so
        // message 0 can always hide it. A uid of 0 or less counts as not logged in.
        new Thread(() -> {
            SystemClock.sleep(1000);
            if (getApp().getAccount().getUid() > 0) {
                mHandler.sendEmptyMessage(1);
            } else {
                mHandler.sendEmptyMessage(0);
            }
        }).start();
    }

    @Override
    public void OnFragmentValue(int str, Object o) {
        // Codes 1 and 2 come from the hosted fragments; any other code is ignored and the current
        // fragment stays.
        switch (str) {
            case 1:
                mFragmentUtil.openAnimatorFragment(SignUpFragment.class, null);
                break;
            case 2:
                mFragmentUtil.openAnimatorFragment(RetrievePasswordFragment.class, null);
                break;
        }
    }
}
