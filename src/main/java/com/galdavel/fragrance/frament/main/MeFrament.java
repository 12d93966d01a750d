package com.galdavel.fragrance.frament.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellelio.view.pull.interfaces.OnItemClickListener;
import com.ellelio.view.pull.recycler.FooterRecyclerView;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.adapter.me.MeAdapter;
import com.galdavel.fragrance.db.manager.JpushManager;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.me.MeVo;
import com.galdavel.fragrance.entity.user.Account;
import com.galdavel.fragrance.event.jpush.JpushMessageEvent;
import com.galdavel.fragrance.frament.base.BaseFragment;
import com.galdavel.fragrance.request.fragrance.pay.Had2GGetReq;
import com.galdavel.fragrance.request.staff.WhetherStaffReq;
import com.galdavel.fragrance.ui.authorized.AuthorizationRecordActivity;
import com.galdavel.fragrance.ui.me.AlarmActivity;
import com.galdavel.fragrance.ui.me.StaffAccountActivity;
import com.galdavel.fragrance.ui.me.ToBeRenewedActivity;
import com.galdavel.fragrance.ui.notice.MessageActivity;
import com.galdavel.fragrance.ui.setting.SettingActitivy;
import com.galdavel.fragrance.ui.user.UserSettingActivity;
import com.galdavel.fragrance.utils.ImageShowUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我
 */

public class MeFrament extends BaseFragment implements View.OnClickListener, OnItemClickListener {

    private View containerView;
    @BindView(R.id.user_avatar)
    ImageView userAvatar;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.recycler_view)
    FooterRecyclerView recyclerView;
    private MeAdapter meAdapter;
    private Account account;

    long count;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated and bound once per instance, so init and its EventBus registration run only
        // once.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.me_frament, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    private void init() {
        EventBus.getDefault().register(this);
        containerView.findViewById(R.id.user_view).setOnClickListener(this);

        account = getApp().getAccount().getAccount();
        ImageShowUtil.loadCirPicture(account.getAvatar(), userAvatar);
        userName.setText("ID\uff1a" + getApp().getAccount().getMoblie());


        // The menu is a three-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        meAdapter = new MeAdapter(getContext());
        recyclerView.setFooterAdapter(meAdapter);
        recyclerView.getAdapter().setOnItemClickListener(this);
        // Default entries. onItemClick and the staff check below assume at most 5 entries before
        // the staff entry is inserted.
        meAdapter.addAll(MeVo.getMeVos());
        // The staff check runs here and again on every push message.
        new WhetherStaffReq(this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each resume so avatar and nickname show edits made on other screens.
        account = getApp().getAccount().getAccount();
        ImageShowUtil.loadCirPicture(account.getAvatar(), userAvatar);
        nickName.setText(getString(R.string.nick_name) + "\uff1a" + account.getNickname());
        // Runs each resume and sets the number shown on the entry at index 4.
        new Had2GGetReq(this,this);
        initCount();
    }

    private void initCount(){
        count = JpushManager.getInstance().getUnReadMsgCount();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_view:
                intentActivity(UserSettingActivity.class);
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJpushMessageEvent(JpushMessageEvent event) {
        initCount();
        new WhetherStaffReq(this, this);
    }

    @Override
    public void onParseSuccess(Object response, int what, Object msg) {
        super.onParseSuccess(response, what, msg);
        switch (what) {
            case WhetherStaffReq.HASH_CODE:
                BeanVo beanVo = (BeanVo) response;
                // add the staff entry only once, the list holds more than 5 items once it is there
                if (!(Boolean) beanVo.getData() && meAdapter.getDataList().size() <= 5) {
                    // Inserting at index 3 moves the later entries down by one. onItemClick
                    // matches this by branching on size > 5.
                    meAdapter.getDataList().add(3, new MeVo(R.mipmap.ic_me_staff, R.string.employee_account_management));
                    meAdapter.notifyDataSetChanged();
                }
                break;
            case Had2GGetReq.HASH_CODE:
                BeanVo had2G = (BeanVo) response;
                // The number is 1 when the data is true and 0 otherwise. Which entry sits at index
                // 4 depends on whether the staff entry has been inserted.
                if ((Boolean) had2G.getData()){
                    ((MeVo) meAdapter.getDataList().get(4)).setNumber(1);
                }else {
                    ((MeVo) meAdapter.getDataList().get(4)).setNumber(0);
                }
                meAdapter.notifyDataSetChanged();
                break;
        }

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions 3 and 4 open different screens once the staff entry makes the list longer than
        // 5.
        switch (position) {
            case 0:
                intentActivity(AuthorizationRecordActivity.class);
                break;
            case 1:
                intentActivity(MessageActivity.class);
                break;
            case 2:
                intentActivity(AlarmActivity.class);
                break;
            case 3:
                if (meAdapter.getDataList().size() > 5) {
                    intentActivity(StaffAccountActivity.class);
                } else {
                    intentActivity(ToBeRenewedActivity.class);
                }
                break;
            case 4:
                if (meAdapter.getDataList().size() > 5) {
                    intentActivity(ToBeRenewedActivity.class);
                } else {
                    intentActivity(SettingActitivy.class);
                }
                break;
            case 5:
                intentActivity(SettingActitivy.class);
                break;
        }
    }
}
