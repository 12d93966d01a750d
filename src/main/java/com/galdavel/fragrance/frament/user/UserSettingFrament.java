/*
 * Shows the user's settings and routes edits from them. onAttach takes the shared Account from
 * UserSettingActivity, and onCreateView inflates and binds the layout once, registers with
 * EventBus and requests the bound accounts. onResume redraws the avatar and nickname from that
 * account each time the fragment returns. Row clicks either open the photo popup or pass a code to
 * the activity. For a new avatar, onActivityResult crops a camera or gallery image into a new
 * file, and the crop result uploads that file with AvatarReq. Replies arrive in onParseSuccess, a
 * BindiingEvent triggers a fresh accounts request, and onDestroy unregisters from EventBus.
 */
package com.galdavel.fragrance.frament.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellelio.image.util.ImageUtils;
import com.ellelio.utils.file.FileNameUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.user.Account;
import com.galdavel.fragrance.entity.user.AllAccountVo;
import com.galdavel.fragrance.event.user.BindiingEvent;
import com.galdavel.fragrance.frament.base.BaseFragment;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.request.user.AllAccountsReq;
import com.galdavel.fragrance.request.user.AvatarReq;
import com.galdavel.fragrance.ui.user.UserSettingActivity;
import com.galdavel.fragrance.utils.ImageShowUtil;
import com.galdavel.fragrance.window.PhotoPopupWindow;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserSettingFrament extends BaseFragment implements View.OnClickListener {

    /**
     * Holds the crop target. It is set when a camera or gallery result arrives and read when the
     * crop result starts the upload, so those results must arrive in that order.
     */
    private File file;
    private View containerView;
    @BindView(R.id.user_avatar)
    ImageView userAvatar;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.user_email)
    TextView userEmail;

    /**
     * Created once in init with this fragment; its getFile supplies the camera photo in
     * onActivityResult.
     */
    private PhotoPopupWindow photoPopupWindow;

    private UserSettingActivity activity;
    private OnFragmentValueListener fragmentValueListener;
    /**
     * This is the same object the activity holds, which the nickname fragment also edits, so its
     * changes appear here on the next onResume.
     */
    private Account account;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Caching the view limits binding, EventBus registration and the first accounts request to
        // once per fragment instance; registering the same subscriber twice makes EventBus throw.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_user_settings, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    private void init() {
        EventBus.getDefault().register(this);
        photoPopupWindow = new PhotoPopupWindow(this);
        // These rows are not in the @OnClick list, so their listeners are set here, once; the
        // account response removes them from a bound row.
        containerView.findViewById(R.id.user_phone_view).setOnClickListener(this);
        containerView.findViewById(R.id.user_email_view).setOnClickListener(this);
        new AllAccountsReq(this, this);
    }

    private void initData() {
        // Runs on every onResume, so an avatar or nickname changed while another screen was shown
        // is redrawn.
        ImageShowUtil.loadCirPicture(account.getAvatar(), userAvatar);
        nickName.setText(account.getNickname());
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (UserSettingActivity) context;
        fragmentValueListener = activity;
        account = activity.account;
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }


    /**
     * ButterKnife attaches this handler to the three listed rows; the phone and email cases are
     * reached only through the listeners set in init.
     */
    @OnClick({R.id.avatar_view, R.id.nick_name_view, R.id.password_view})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.avatar_view:
                photoPopupWindow.showLocation(getActivity());
                break;
            case R.id.nick_name_view:
                // Codes sent to the activity are 1 for the nickname row and 2 for the password
                // row; code 3 comes with 0 for the phone row and 1 for the email row.
                fragmentValueListener.OnFragmentValue(1, null);
                break;
            case R.id.password_view:
                fragmentValueListener.OnFragmentValue(2, null);
                break;
            case R.id.user_phone_view:
                fragmentValueListener.OnFragmentValue(3, 0);
                break;
            case R.id.user_email_view:
                fragmentValueListener.OnFragmentValue(3, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        // Results that are not RESULT_OK are ignored, so a cancelled pick or crop leaves the
        // avatar unchanged and starts no upload.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // photo taken with the camera
            case 8194:
                // A fresh name in the app's camera folder receives the crop output, and file keeps
                // it for the upload case below.
                file = new File(FileNameUtils.createImageFilename(getApp().getCameraFolder()));
                ImageUtils.cutPhoto(Uri.fromFile(photoPopupWindow.getFile()), 200, file,this);
                break;

            // photo picked from the gallery
            case 8193:
                file = new File(FileNameUtils.createImageFilename(getApp().getCameraFolder()));
                // Unlike the camera case, the crop source here is the URI from the returned Intent
                // rather than the popup's file.
                ImageUtils.cutPhoto(data.getData(), 200, file,this);
                break;

            // cropped photo ready for upload
            case 8195:
                showDialog();
                // Uploads the file set by the preceding camera or gallery case; the dialog closes
                // when the reply is parsed.
                new AvatarReq(this, this, file.getAbsolutePath());
                break;
        }
    }

    @Override
    public void onParseSuccess(Object object, int nWhat, Object requestParams) {
        super.onParseSuccess(object, nWhat, requestParams);
        // dismissDialog runs for every reply type, including the accounts request, which opens no
        // dialog.
        dismissDialog();
        switch (nWhat) {
            // avatar upload
            case AvatarReq.HASH_CODE:
                BeanVo<String> avatarBeanVo = (BeanVo<String>) object;
                // The returned string replaces the avatar in the app-wide account and the shared
                // one, and is drawn at once instead of waiting for onResume.
                getApp().getAccount().setAvatar(avatarBeanVo.getData());
                account.setAvatar(avatarBeanVo.getData());
                ImageShowUtil.loadCirPicture(avatarBeanVo.getData(), userAvatar);
                break;
            // all bound accounts
            case AllAccountsReq.HASH_CODE:
                BeanListVo<AllAccountVo> allAccountBeanListVo = (BeanListVo<AllAccountVo>) object;
                // Entries with a platform other than 0 or 1 are skipped, and a row with no entry
                // keeps its text and listener. For example, a reply with one platform-1 entry
                // fills the email row and leaves the phone row clickable.
                for (AllAccountVo allAccountVo : allAccountBeanListVo.getData()) {
                    if (allAccountVo.getPlatform() == 0) {
                        userPhone.setText(allAccountVo.getAccount());
                        containerView.findViewById(R.id.user_phone_view).setOnClickListener(null);
                    } else if (allAccountVo.getPlatform() == 1) {
                        userEmail.setText(allAccountVo.getAccount());
                        containerView.findViewById(R.id.user_email_view).setOnClickListener(null);
                    }
                }
                break;
        }
    }

    /**
     * POSTING mode calls this on whichever thread posted the event; it re-requests the accounts so
     * the phone and email rows reflect the new binding.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onBindiingEvent(BindiingEvent event){
        new AllAccountsReq(this, this);
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in init, since both belong to the
        // fragment instance rather than to its cached view.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
