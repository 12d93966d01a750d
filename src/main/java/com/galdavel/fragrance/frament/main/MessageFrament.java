/*
 * Shows the notification list in a pull-to-refresh list whose views are found by id rather than
 * bound. The first page is reloaded on every resume and on every pull, and each reply replaces all
 * rows. Push messages posted on EventBus are passed straight to the adapter.
 */
package com.galdavel.fragrance.frament.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellelio.view.pull.recycler.FooterRecyclerView;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.adapter.messgae.MessageAdapter;
import com.galdavel.fragrance.event.jpush.JpushMessageEvent;
import com.galdavel.fragrance.frament.base.BasePullFrament;
import com.galdavel.fragrance.request.notice.MessageReq;
import com.galdavel.fragrance.view.title.TitleBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通知
 */

public class MessageFrament extends BasePullFrament {
    private View containerView;
    private FooterRecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private TitleBar titleBar;

    private MessageReq messageReq;

    private MessageAdapter messageAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null) {
            // The layout is inflated once; later calls return the cached root, so init and the
            // EventBus registration run once per instance.
            containerView = inflater.inflate(R.layout.activity_title_list, container, false);
            init();
        }
        return containerView;
    }

    private void init() {
        EventBus.getDefault().register(this);
        recyclerView = (FooterRecyclerView) containerView.findViewById(R.id.recycler_view);
        swipeRefresh = containerView.findViewById(R.id.swipe_rerefresh);
        titleBar = containerView.findViewById(R.id.title_bar);
        titleBar.setCenterText(getString(R.string.message_capital));

        initPull(swipeRefresh, recyclerView);
        messageAdapter = new MessageAdapter(getContext());
        recyclerView.setFooterAdapter(messageAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The spinner shows until the first reply arrives and lowers it.
        swipeRefresh.setRefreshing(true);
        messageReq = new MessageReq(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume fires each time the fragment returns to the foreground, so the list is reloaded
        // from its first page every time.
        swipeRefresh.setRefreshing(true);
        messageReq.loadFirstPage();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        messageReq.loadFirstPage();
    }

    @Override
    public void onParseSuccess(Object response, int what, Object msg) {
        super.onParseSuccess(response, what, msg);
        // Every reply is handled as a message list and replaces all rows; only first-page loads
        // are started from this fragment.
        List messages = (List) response;
        messageAdapter.setDataList(messages);
        swipeRefresh.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onJpushMessageEvent(JpushMessageEvent event) {
        // The pushed message goes to the adapter on whatever thread posted the event, as POSTING
        // delivers.
        messageAdapter.serJpush(event.getJpush());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in init, so EventBus drops its reference to this fragment.
        EventBus.getDefault().unregister(this);
    }
}
