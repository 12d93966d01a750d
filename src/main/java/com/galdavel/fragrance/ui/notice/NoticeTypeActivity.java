/*
 * Screen for one notice type, opened through startNoticeTypeActivity with the type passed as the
 * "type" extra. The title comes from getName. The first page is requested on every resume and on
 * every pull, and the footer is wired to this activity for load-more. When a reply arrives,
 * onParseSuccess stops the spinner and tells the footer there is no next page.
 */
package com.galdavel.fragrance.ui.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.ellelio.utils.IntentUtils;
import com.ellelio.utils.TextUtils;
import com.ellelio.view.pull.recycler.FooterRecyclerView;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.adapter.messgae.NoticeAdapter;
import com.galdavel.fragrance.request.notice.NoticeTypeReq;
import com.galdavel.fragrance.ui.base.BaseRefreshActivity;
import com.galdavel.fragrance.view.title.TitleBar;

import java.util.List;

/**
 * 通知类型
 */
public class NoticeTypeActivity extends BaseRefreshActivity {

    private String type;

    private FooterRecyclerView recyclerView;

    private SwipeRefreshLayout swipeRefresh;

    private TitleBar titleBar;

    private NoticeAdapter noticeAdapter;

    private NoticeTypeReq noticeTypeReq;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_list);
        init();
    }

    /**
     * The extra key "type" must match the key read back in init.
     */
    public static void startNoticeTypeActivity(Context context, String type) {
        Intent intent = new Intent(context, NoticeTypeActivity.class);
        intent.putExtra("type", type);
        IntentUtils.getIntentUtils().startActivityLeft(context, intent);
    }


    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_rerefresh);
        recyclerView = (FooterRecyclerView) findViewById(R.id.recycler_view);
        initPull(swipeRefresh,recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setOnLoadMoreListener(this);
        type = getIntent().getStringExtra("type");
        // getName maps "ctrl" to "Notification" and "warning" to "Warning". Any other type gives
        // an empty title.
        titleBar.setCenterText(getName(type));
        swipeRefresh.setRefreshing(true);
        // The request is only created here. The first load comes from onResume, which Android
        // calls after onCreate.
        noticeTypeReq = new NoticeTypeReq(this,type);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that returning to this screen always starts again from
        // page one.
        noticeTypeReq.loadFirstPage();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        noticeTypeReq.loadFirstPage();
    }

    @Override
    public void onParseSuccess(Object netEntity, int action, Object obj) {
        super.onParseSuccess(netEntity, action, obj);
        List jpushEntities = (List)netEntity;
        swipeRefresh.setRefreshing(false);
        // Passing false tells the footer there is no next page, so load-more stops after the first
        // reply.
        recyclerView.refreshComplete(false);
    }
    /**
     * A plain lookup from type key to title text, with "" as the fallback for any other type.
     */
    public String getName(String type){
        if(TextUtils.isEqual(type,"ctrl"))
            return "Notification";
        else if(TextUtils.isEqual(type,"warning"))
            return "Warning";
        return "";
    }
}
