/*
 * Shows the alarm records as a paged list that can be pulled to refresh. init wires the list
 * footer to onLoadMore, hands the refresh layout and list to initPull, shows the spinner and
 * creates the WarningListReq with this activity as its callback. A refresh asks for the first page
 * and a footer load asks for the next page. Both replies come back through onParseSuccess, which
 * tells them apart only by whether the swipe spinner is showing. A reply that arrives while the
 * spinner shows replaces the list. Any other reply is appended to it.
 */
package com.galdavel.fragrance.ui.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.ellelio.view.pull.recycler.FooterRecyclerView;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.adapter.fragrance.AlarmAdapter;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.request.equipment.WarningListReq;
import com.galdavel.fragrance.ui.base.BaseRefreshActivity;
import com.galdavel.fragrance.view.title.TitleBar;

/**
 * 报警记录
 */
public class AlarmActivity extends BaseRefreshActivity {

    private FooterRecyclerView recyclerView;

    private SwipeRefreshLayout swipeRefresh;

    private TitleBar titleBar;

    private AlarmAdapter alarmAdapter;

    private WarningListReq warningListReq;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_list);
        init();
    }

    private void init(){
        recyclerView = (FooterRecyclerView)findViewById(R.id.recycler_view);
        swipeRefresh = (SwipeRefreshLayout)findViewById(R.id.swipe_rerefresh);
        titleBar = (TitleBar)findViewById(R.id.title_bar);

        titleBar.setCenterText(getString(R.string.alarm));

        recyclerView.setBackgroundResource(R.color.group_back);
        recyclerView.setOnLoadMoreListener(this);
        alarmAdapter = new AlarmAdapter(this);
        recyclerView.setFooterAdapter(alarmAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initPull(swipeRefresh,recyclerView);
        // The spinner is turned on before the request object exists. The first reply therefore
        // finds isRefreshing true and takes the clearing path in onParseSuccess.
        swipeRefresh.setRefreshing(true);
        warningListReq = new WarningListReq(this,this);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        warningListReq.loadNextPage();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        warningListReq.loadFirstPage();
    }

    @Override
    public void onParseSuccess(Object netEntity, int action, Object obj) {
        super.onParseSuccess(netEntity, action, obj);
        BeanListVo beanListVo = (BeanListVo)netEntity;
        // The spinner state is the only page-one marker here. A next-page reply that lands while a
        // pull is in progress would also wipe the list before being added.
        if(swipeRefresh.isRefreshing())
            alarmAdapter.clear();
        alarmAdapter.addAll(beanListVo.getData());
        swipeRefresh.setRefreshing(false);
        // isNext from the reply tells the footer whether another page exists. A false value stops
        // further onLoadMore calls from the footer.
        recyclerView.refreshComplete(beanListVo.isNext());
    }

    @Override
    public void onFailSession(String failInfo, int action, int what, Object obj) {
        super.onFailSession(failInfo, action, what, obj);
        // Both loading indicators are ended on failure as well as on success. Without this the
        // spinner would keep showing after a failed request.
        swipeRefresh.setRefreshing(false);
        recyclerView.refreshComplete(20);
    }
}
