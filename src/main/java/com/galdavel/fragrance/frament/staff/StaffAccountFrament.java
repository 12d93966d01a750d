/*
 * Lists staff accounts in a pull-to-refresh recycler with a load-more footer, backed by one
 * StaffListReq that reports results and session failures back to this fragment. A pull refresh
 * loads the first page, and reaching the footer loads the next one. A StaffRefreshEvent, posted
 * after a staff member is added, also triggers a first-page reload. The title bar's add icon asks
 * the host activity, which must implement OnFragmentValueListener, to switch to value 1.
 */
package com.galdavel.fragrance.frament.staff;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellelio.view.pull.recycler.FooterRecyclerView;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.adapter.staff.StaffAccountAdapter;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.event.staff.StaffRefreshEvent;
import com.galdavel.fragrance.frament.base.BasePullFrament;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.request.staff.StaffListReq;
import com.galdavel.fragrance.view.title.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StaffAccountFrament extends BasePullFrament implements View.OnClickListener {
    private View containerView;

    private FooterRecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private TitleBar titleBar;

    private StaffAccountAdapter staffAccountAdapter;

    private StaffListReq staffListReq;

    private OnFragmentValueListener fragmentValueListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.activity_title_list, container, false);
            init();
        }
        return containerView;
    }

    private void init() {
        EventBus.getDefault().register(this);
        recyclerView = (FooterRecyclerView) containerView.findViewById(R.id.recycler_view);
        swipeRefresh = (SwipeRefreshLayout) containerView.findViewById(R.id.swipe_rerefresh);
        titleBar = (TitleBar) containerView.findViewById(R.id.title_bar);

        titleBar.setCenterText(getString(R.string.employee_account_management));
        titleBar.setImageRight(R.mipmap.ic_group_add, this);

        initPull(swipeRefresh, recyclerView);

        recyclerView.setBackgroundResource(R.color.group_back);

        staffAccountAdapter = new StaffAccountAdapter(getContext());

        recyclerView.setFooterAdapter(staffAccountAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // One request object is kept so every refresh, load-more and event-driven reload goes
        // through the same instance. This fragment observes both its parsed results and its
        // session failures.
        staffListReq = new StaffListReq();
        staffListReq.parseObserver(this);
        staffListReq.failSessionObserver(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentValueListener; otherwise this cast throws
        // ClassCastException on attach.
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        staffListReq.loadPage();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        staffListReq.loadNextPage();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_image:
                fragmentValueListener.OnFragmentValue(1, null);
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onParseSuccess(Object obj, int taskId, Object bundle) {
        super.onParseSuccess(obj, taskId, bundle);
        BeanListVo beanListVo = (BeanListVo) obj;

        // A result that arrives while the refresh spinner shows is treated as a first page: the
        // old rows are cleared and the no-more flag is reset before the new rows are added.
        // Otherwise the rows are appended as the next page.
        if (swipeRefresh.isRefreshing()) {
            staffAccountAdapter.clear();
            recyclerView.setNoMore(false);
        }
        staffAccountAdapter.addAll(beanListVo.getData());
        swipeRefresh.setRefreshing(false);
        // isNext tells the footer whether another page can still be loaded.
        recyclerView.refreshComplete(beanListVo.isNext());
    }

    @Override
    public void onFailSession(String message, int taskId, int subTaskId, Object bundle) {
        super.onFailSession(message, taskId, subTaskId, bundle);
        swipeRefresh.setRefreshing(false);
        recyclerView.refreshComplete(20);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onStaffRefreshEvent(StaffRefreshEvent refreshEvent) {
        // Turning the spinner on first makes onParseSuccess treat the response as a fresh first
        // page and clear the old list.
        swipeRefresh.setRefreshing(true);
        staffListReq.loadPage();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
