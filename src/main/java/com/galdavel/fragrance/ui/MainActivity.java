/*
 * Hosts the main screen, where a radio group swaps fragments inside one frame layout, starting on
 * the equipment tab. On creation it registers with EventBus, binds the push registration ID when
 * an account is logged in, and requests permissions. A message badge is refreshed on every resume
 * and on each push message event. An upgrade event shows a dialog that touching outside cannot
 * close, and a matching activity result hands control to VersionUtil to install the package.
 */
package com.galdavel.fragrance.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.ellelio.view.utils.FragmentUtil;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.config.PermissionsConfig;
import com.galdavel.fragrance.db.manager.JpushManager;
import com.galdavel.fragrance.dialog.ErrorDialog;
import com.galdavel.fragrance.event.SoftwareEscalateEvent;
import com.galdavel.fragrance.event.jpush.JpushMessageEvent;
import com.galdavel.fragrance.frament.main.EquipmentFrament;
import com.galdavel.fragrance.frament.main.GroupFrament;
import com.galdavel.fragrance.frament.main.MapFragment;
import com.galdavel.fragrance.frament.main.MeFrament;
import com.galdavel.fragrance.request.assist.LastVersionReq;
import com.galdavel.fragrance.request.user.JpushBindReq;
import com.galdavel.fragrance.ui.base.BasePermissionsActivity;
import com.galdavel.fragrance.utils.VersionUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BasePermissionsActivity implements RadioGroup.OnCheckedChangeListener, ErrorDialog.OnErrorListener {

    /**
     * Swaps fragments inside R.id.frame_layout; created in init before any tab switch can use it.
     */
    private FragmentUtil mFragmentUtil;
    private RadioGroup mainGroup;
    private TextView messageNumber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();
    }

    private void init() {
        // Registered here and unregistered in onDestroy, so both @Subscribe handlers receive
        // events for the whole life of the activity.
        EventBus.getDefault().register(this);
        mFragmentUtil = FragmentUtil.newInstance(this, R.id.frame_layout);
        mainGroup = (RadioGroup) findViewById(R.id.main_group);
        messageNumber = (TextView) findViewById(R.id.message_number);
        // Opens the equipment tab before the listener is attached, so the first screen appears
        // without a checked-change callback.
        mFragmentUtil.openFragment(EquipmentFrament.class, null);
        mainGroup.setOnCheckedChangeListener(this);
        System.out.println("hashCod:" + LastVersionReq.class.getSimpleName().hashCode());
        // A uid above zero counts as logged in; the bind request is sent only then, and only if
        // the push SDK already reports a non-empty registration ID, so a launch where no ID exists
        // yet skips binding.
        if (getApp().getAccount().getUid() > 0) {
            String jpushId = JPushInterface.getRegistrationID(getApplicationContext());
            if (!TextUtils.isEmpty(jpushId)) {
                new JpushBindReq(this, this, jpushId);
            }
        }
        requestPermissions(PermissionsConfig.PERMISSIONS);
        // installApk in onActivityResult relies on this context having been set here.
        VersionUtil.getInstance().setContext(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Each radio id maps to one fragment class; an id not listed leaves the current fragment
        // in place.
        switch (checkedId) {
            case R.id.radio_equipment:
                mFragmentUtil.openFragment(EquipmentFrament.class, null);
                break;
            case R.id.radio_map:
                mFragmentUtil.openFragment(MapFragment.class, null);
                break;
            case R.id.radio_message:
                mFragmentUtil.openFragment(GroupFrament.class, null);
                break;
            case R.id.radio_me:
                mFragmentUtil.openFragment(MeFrament.class, null);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading the count on every resume picks up messages that arrived or were read while
        // another screen was in front.
        initCount();
    }

    /**
     * Last unread count read from JpushManager; written only by initCount.
     */
    long count;

    private void initCount() {
        count = JpushManager.getInstance().getUnReadMsgCount();
        // E.g. a count of 0 hides the badge but still sets its text to "0", and a count of 3 shows
        // "3".
        messageNumber.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        messageNumber.setText(String.valueOf(count));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJpushMessageEvent(JpushMessageEvent event) {
        initCount();
    }

    private ErrorDialog errorDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSoftwareEscalateEvent(SoftwareEscalateEvent event) {
        // A new dialog is built only if none exists or the previous one is no longer showing, so
        // repeated upgrade events do not stack dialogs.
        if (errorDialog == null || !errorDialog.isShowing()) {
            errorDialog = new ErrorDialog(getApp());
            errorDialog.setCanceledOnTouchOutside(false);
            errorDialog.setTitle("有新的版本需要升级");
            errorDialog.setSure("升级");
            errorDialog.setOnErrorListener(this, 0);
            errorDialog.show();
        }
    }

    @Override
    public void onError(int type) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10086 starts the package install; other codes get only the superclass
        // handling.
        if (requestCode == 10086) {
            VersionUtil.getInstance().installApk();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
