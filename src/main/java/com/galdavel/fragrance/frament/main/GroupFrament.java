/*
 * Shows the user's groups in a pull-to-refresh list that loads page by page, with a header row
 * that opens the unclassified screen and shows its count. Setup runs once, in init. Replies from
 * GroupManageReq and AddGroupReq both arrive in onParseSuccess and are told apart by what. The
 * spinner state decides whether a list reply replaces the rows or adds to them. Adding a group
 * runs through the new-group dialog, onNewGroupName and AddGroupReq; on success the list reloads
 * and the new group's details screen opens.
 */
package com.galdavel.fragrance.frament.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellelio.view.pull.interfaces.OnItemClickListener;
import com.ellelio.view.pull.recycler.FooterRecyclerView;
import com.ellelio.view.pull.util.WrapContentLinearLayoutManager;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.adapter.group.GroupAdapter;
import com.galdavel.fragrance.dialog.NewGroupDialog;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.group.GroupDataVo;
import com.galdavel.fragrance.entity.group.GroupVo;
import com.galdavel.fragrance.event.group.GroupDeviceRefreshEvent;
import com.galdavel.fragrance.frament.base.BasePullFrament;
import com.galdavel.fragrance.request.group.AddGroupReq;
import com.galdavel.fragrance.request.group.GroupManageReq;
import com.galdavel.fragrance.ui.group.GroupDetailsActivity;
import com.galdavel.fragrance.ui.group.GroupUnclassifiedActivity;
import com.galdavel.fragrance.view.title.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分组
 */

public class GroupFrament extends BasePullFrament implements View.OnClickListener, NewGroupDialog.OnNewNewGroupNameListener, OnItemClickListener {

    private View containerView;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_view)
    FooterRecyclerView recyclerView;
    private View header;
    private TextView unclassified;

    private GroupAdapter groupAdapter;
    private GroupManageReq groupManageReq;
    /**
     * Name typed into the new-group dialog. It is kept because the add reply carries only the new
     * id, which is paired with this name to open the new group's details.
     */
    private String name;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is cached, so inflation, binding and init run only once per fragment
        // instance even when the view is recreated.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_group, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    private void init() {
        // Registered here and unregistered in onDestroy, so the refresh event handler stays live
        // for the fragment's whole life.
        EventBus.getDefault().register(this);
        // Inflated without a parent and then added to the list adapter as a header. Its
        // unclassified text is filled from first-page replies.
        header = LayoutInflater.from(getContext()).inflate(R.layout.header_group, null);
        header.findViewById(R.id.unclassified_view).setOnClickListener(this);
        unclassified = header.findViewById(R.id.unclassified);
        titleBar.setImageRight(R.mipmap.ic_group_add, this);
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        initPull(swipeRefresh, recyclerView);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        groupAdapter = new GroupAdapter(getContext());
        recyclerView.setFooterAdapter(groupAdapter);
        recyclerView.getAdapter().setOnItemClickListener(this);
        recyclerView.getAdapter().addHeaderView(header);

        // The spinner is raised before the first reply because onParseSuccess clears the list and
        // sets the unclassified count only while the spinner is showing.
        swipeRefresh.setRefreshing(true);
        groupManageReq = new GroupManageReq(this, this, getApp().getUid());
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        groupManageReq.loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        groupManageReq.loadNextPage();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_right_image:
                new NewGroupDialog(getContext(), this).show();
                break;
            case R.id.unclassified_view:
                intentActivity(GroupUnclassifiedActivity.class);
                break;
        }
    }

    @Override
    public void onNewGroupName(String name) {
        this.name = name;
        showDialog();
        // The reply comes back to onParseSuccess under AddGroupReq.HASH_CODE, where the dialog
        // shown above is dismissed.
        new AddGroupReq(this, this, this, name);
    }

    @Override
    public void onParseSuccess(Object response, int what, Object msg) {
        super.onParseSuccess(response, what, msg);
        switch (what) {
            case AddGroupReq.HASH_CODE:
                dismissDialog();
                BeanVo beanVo = (BeanVo) response;
                // Data holds the new group's id as a string. If it is empty, nothing happens
                // beyond dismissing the dialog. If it is not numeric, Integer.valueOf throws
                // NumberFormatException.
                if (!TextUtils.isEmpty((String) beanVo.getData())) {
                    // Raising the spinner before reloading makes the reply replace the list rather
                    // than add to it.
                    swipeRefresh.setRefreshing(true);
                    groupManageReq.loadFirstPage();
                    GroupDetailsActivity.startGroupDetailsActivity(getContext(), new GroupVo(Integer.valueOf((String) beanVo.getData()), name));
                }
                break;
            case GroupManageReq.HASH_CODE:
                BeanVo beanVos = (BeanVo) response;
                GroupDataVo groupDataVo = (GroupDataVo) beanVos.getData();
                // A raised spinner marks a first-page reply. For example, a pull-to-refresh clears
                // the rows and then adds the new page, while a load-more reply arrives with the
                // spinner off and is added after the existing rows.
                if (swipeRefresh.isRefreshing()) {
                    groupAdapter.clear();
                    unclassified.setText(String.valueOf(groupDataVo.getNumOfRemaining()));
                }
                groupAdapter.addAll(groupDataVo.getGroupDatas());
                swipeRefresh.setRefreshing(false);
                // Both the pull spinner and the footer loading state are ended after every list
                // reply, whatever the page.
                recyclerView.refreshComplete(false);
                break;
        }


    }

    @Override
    public void onFailSession(String httpMessage, int code, int what, Object msg) {
        super.onFailSession(httpMessage, code, what, msg);
        // On failure both indicators are ended, so the user can pull or scroll again to retry.
        swipeRefresh.setRefreshing(false);
        recyclerView.refreshComplete(20);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the adapter's data list directly, and that row is opened as a
        // GroupVo.
        GroupDetailsActivity.startGroupDetailsActivity(getContext(), (GroupVo) groupAdapter.getDataList().get(position));
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGroupDeviceRefreshEvent(GroupDeviceRefreshEvent event) {
        // POSTING delivers on the thread that posts the event, so these view calls run on that
        // thread. The raised spinner makes the reply replace the current list.
        swipeRefresh.setRefreshing(true);
        groupManageReq.startRequest();
    }

    @Override
    public void onDestroy() {
        // Matches the registration in init; without it EventBus would keep a reference to the
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
