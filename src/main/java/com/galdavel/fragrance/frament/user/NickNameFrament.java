/*
 * Lets the user edit their nickname. onAttach takes the shared Account from the hosting
 * UserSettingActivity, onCreateView inflates the layout once and fills the edit box from that
 * account, and a click on the right title image sends the entered text through NickNameReq. When
 * the parsed reply holds true, both the activity's account and the application's account get the
 * new nickname, and the activity receives value code 0. A click on the image_bank view sends the
 * same code without saving.
 */
package com.galdavel.fragrance.frament.user;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ellelio.utils.TextUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.user.Account;
import com.galdavel.fragrance.frament.base.BaseFragment;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.request.user.NickNameReq;
import com.galdavel.fragrance.ui.user.UserSettingActivity;
import com.galdavel.fragrance.view.title.TitleBar;

public class NickNameFrament extends BaseFragment implements View.OnClickListener {

    private View containerView;
    private TitleBar titleBar;
    private EditText editNickName;

    private UserSettingActivity activity;
    private Account account;
    private String nickName;
    private OnFragmentValueListener fragmentValueListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The inflated tree is cached in containerView, so a recreated fragment view gets the same
        // tree with its current text, and init runs only the first time.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_nick_name, container, false);
            init();
        }
        return containerView;
    }

    private void init() {
        titleBar = containerView.findViewById(R.id.title_bar);
        editNickName = containerView.findViewById(R.id.edit_nick_name);

        titleBar.setImageRightClick(this);
        titleBar.setImageLeftClick(this);

        // Depends on onAttach having run first, since account is read from the activity there.
        editNickName.setText(account.getNickname());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException under any other activity; the same activity also
        // serves as the value listener.
        activity = (UserSettingActivity) context;
        fragmentValueListener = activity;
        account = activity.account;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_image:
                nickName = editNickName.getText().toString();
                // Input that TextUtils.isEmpty rejects gets a short toast, and no request is sent.
                if (TextUtils.isEmpty(nickName)) {
                    showShortTost(getString(R.string.nickname_prompt));
                    return;
                }
                // The dialog opened here is closed in onParseSuccess, and nickName keeps the sent
                // value so the reply can apply it.
                showDialog();
                new NickNameReq(this, this, nickName);
                break;
            case R.id.image_bank:
                fragmentValueListener.OnFragmentValue(0, null);
                break;
        }
    }

    @Override
    public void onParseSuccess(Object object, int nWhat, Object requestParams) {
        super.onParseSuccess(object, nWhat, requestParams);
        dismissDialog();
        // The reply carries a Boolean; on false the dialog closes but no account changes and no
        // code is sent, so the screen stays open.
        Boolean success = ((BeanVo<Boolean>) object).getData();
        if (success) {
            // Both copies are updated, the activity's account and the app-wide one, keeping them
            // in step.
            account.setNickname(nickName);
            getApp().getAccount().setNickname(nickName);
            fragmentValueListener.OnFragmentValue(0, null);
        }
    }
}
