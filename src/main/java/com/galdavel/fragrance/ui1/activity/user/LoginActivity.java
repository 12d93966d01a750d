/*
 * Hosts the login flow. On creation it shows LoginFragment in frame_layout, then waits one second
 * on a background thread. If the stored account has a positive uid it opens MainActivity;
 * otherwise it requests permissions and hides the welcome view. Child fragments call
 * OnFragmentValue to switch, with animation, to sign-up (code 1) or password retrieval (code 2).
 */
package com.galdavel.fragrance.ui1.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.view.View;

import com.ellelio.view.utils.FragmentUtil;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.config.PermissionsConfig;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.ui.MainActivity;
import com.galdavel.fragrance.ui.base.BasePermissionsActivity;
import com.galdavel.fragrance.ui1.fragment.user.LoginFragment;
import com.galdavel.fragrance.ui1.fragment.user.RetrievePasswordFragment;
import com.galdavel.fragrance.ui1.fragment.user.SignUpFragment;

public class LoginActivity extends BasePermissionsActivity implements OnFragmentValueListener {
    private FragmentUtil mFragmentUtil;
    private View welcomeView;
    /**
     * Receives the background thread's decision on the main thread, where UI work must run: 0
     * means no saved account, 1 means one exists.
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
        // The one-second pause runs on its own thread so the UI thread is not blocked, and the
        // result goes back through mHandler.
        new Thread(() -> {
            SystemClock.sleep(1000);
            // Only a uid above zero counts as a saved account; zero or a negative uid leads to the
            // permission request.
            if (getApp().getAccount().getUid() > 0) {
                mHandler.sendEmptyMessage(1);
            } else {
                mHandler.sendEmptyMessage(0);
            }
        }).start();
    }

    @Override
    public void OnFragmentValue(int code, Object data) {
        // Any other code is ignored.
        switch (code) {
            case 1:
                mFragmentUtil.openAnimatorFragment(SignUpFragment.class, null);
                break;
            case 2:
                mFragmentUtil.openAnimatorFragment(RetrievePasswordFragment.class, null);
                break;
        }
    }
}
