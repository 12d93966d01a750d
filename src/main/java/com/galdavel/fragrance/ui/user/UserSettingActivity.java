/*
 * Hosts the user settings screens in one container. It opens the main settings fragment first, and
 * the fragments call OnFragmentValue with a code to switch between it and the nickname, password
 * and binding fragments. The last code is kept in value, so the back key returns to the settings
 * fragment from a sub-screen and closes the activity only when the settings fragment is showing.
 * account is read from the app once in init and kept public.
 */
package com.galdavel.fragrance.ui.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.ellelio.view.utils.FragmentUtil;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.user.Account;
import com.galdavel.fragrance.frament.user.BindiingFrament;
import com.galdavel.fragrance.frament.user.ModifyPasswordFrament;
import com.galdavel.fragrance.frament.user.NickNameFrament;
import com.galdavel.fragrance.frament.user.UserSettingFrament;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.ui.base.BaseActivity;

public class UserSettingActivity extends BaseActivity implements OnFragmentValueListener {
    private FragmentUtil mFragmentUtil;
    private int value;
    public Account account;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frament_layout);
        init();
    }

    private void init() {
        mFragmentUtil = FragmentUtil.newInstance(this, R.id.frame_layout);
        account = getApp().getAccount().getAccount();
        mFragmentUtil.openFragment(UserSettingFrament.class, null);
    }

    @Override
    public void OnFragmentValue(int str, Object o) {
        // value is stored before the switch, so an unknown code still counts as a sub-screen for
        // the back key, even though no fragment changes.
        value = str;
        switch (str) {
            case 0:
                mFragmentUtil.openAnimatorFragment(UserSettingFrament.class, null, 1);
                break;
            case 1:
                mFragmentUtil.openAnimatorFragment(NickNameFrament.class, null, 0);
                break;
            case 2:
                mFragmentUtil.openAnimatorFragment(ModifyPasswordFrament.class, null, 0);
                break;
            case 3:
                Bundle args = new Bundle();
                // Code 3 needs o to be an Integer, passed on under "PLATFORM". A null o or one of
                // another type fails at this cast.
                args.putInt("PLATFORM", (int) o);
                mFragmentUtil.openAnimatorFragment(BindiingFrament.class, args, 0);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on the settings fragment (value 0) closes the activity. From any other code it
        // reopens the settings fragment through code 0, which also resets value to 0. The method
        // returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (value == 0) {
                finishRight();
            } else {
                OnFragmentValue(0, null);
            }
        }
        return false;
    }
}
