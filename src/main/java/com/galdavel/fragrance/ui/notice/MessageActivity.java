/*
 * Shows the push messages in a list. The list is reloaded from MessageReq every time the screen
 * resumes and on every pull. Each reply replaces the whole list, and no load-more listener is set.
 * Pushes that arrive while the screen is open come in as JpushMessageEvent and are put at the top.
 * All locally stored messages are marked read when the screen is created, on each live push and
 * when it is destroyed. The settings icon in the title opens MessageSettingActivity.
 */
package com.galdavel.fragrance.ui.notice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ellelio.view.pull.recycler.FooterRecyclerView;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.adapter.messgae.MessageAdapter;
import com.galdavel.fragrance.db.manager.JpushManager;
import com.galdavel.fragrance.event.jpush.JpushMessageEvent;
import com.galdavel.fragrance.request.notice.MessageReq;
import com.galdavel.fragrance.ui.base.BaseRefreshActivity;
import com.galdavel.fragrance.view.title.TitleBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息界面
 */
public class MessageActivity extends BaseRefreshActivity implements View.OnClickListener {

    private FooterRecyclerView recyclerView;

    private SwipeRefreshLayout swipeRefresh;

    private TitleBar titleBar;

    private MessageAdapter messageAdapter;

    private MessageReq messageReq;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_list);
        init();
    }

    private void init() {
        // Registering here lets onJpushMessageEvent receive live pushes until onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        recyclerView = (FooterRecyclerView) findViewById(R.id.recycler_view);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_rerefresh);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setCenterText(getString(R.string.message_capital));
        titleBar.setImageRight(R.mipmap.ic_notice_setting, this);
        initPull(swipeRefresh, recyclerView);
        recyclerView.setBackgroundResource(R.color.group_back);

        messageAdapter = new MessageAdapter(this);
        recyclerView.setFooterAdapter(messageAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeRefresh.setRefreshing(true);
        messageReq = new MessageReq(this);
        //全部标记为已读
        JpushManager.getInstance().markAllMsgAsRead();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreate as well, so the first load also happens here. Returning
        // from the settings screen reloads the list too.
        swipeRefresh.setRefreshing(true);
        messageReq.loadFirstPage();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        messageReq.loadFirstPage();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onJpushMessageEvent(JpushMessageEvent event) {
        // A new push goes to position 0, ahead of the loaded messages.
        messageAdapter.addData(0, event.getJpush());
        // After the insert, the row that used to be first sits at position 1 and is redrawn. When
        // the new push is the only item there is no such row.
        if (messageAdapter.getItemCount() > 1)
            messageAdapter.notifyItemChanged(1);
        //全部标记为已读
        JpushManager.getInstance().markAllMsgAsRead();
    }

    @Override
    public void onParseSuccess(Object netEntity, int action, Object obj) {
        super.onParseSuccess(netEntity, action, obj);
        List list = (List) netEntity;
        // setDataList swaps in the full reply, so any live pushes added since the last load are
        // replaced by the server list.
        messageAdapter.setDataList(list);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onClick(View view) {
        initActivity(MessageSettingActivity.class);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Marking everything read on leave also covers pushes that arrived while the screen was
        // open.
        JpushManager.getInstance().markAllMsgAsRead();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
