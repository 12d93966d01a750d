/*
 * Shows the devices of one group in a three-column paged grid, titled with the group name and
 * device count. Buttons send open-all and close-all requests for the group's gid, open
 * GroupSearchActivity, or ask the host, through OnFragmentValueListener, to show another page (1
 * for more options, 2 for adding devices). The fragment subscribes on EventBus to
 * GroupUpdateNameEvent, which updates the title, and to GroupDeviceRefreshEvent, which reloads the
 * first page. The other group fragments post these events. Registration happens once in init and
 * is undone in onDestroy.
 */
package com.galdavel.fragrance.frament.group;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellelio.utils.TextUtils;
import com.ellelio.view.pull.recycler.FooterRecyclerView;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.adapter.equipment.EquipmentAdapter;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.entity.group.GroupVo;
import com.galdavel.fragrance.event.group.GroupDeviceRefreshEvent;
import com.galdavel.fragrance.event.group.GroupUpdateNameEvent;
import com.galdavel.fragrance.frament.base.BasePullFrament;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.request.group.GroupCloseFragranceReq;
import com.galdavel.fragrance.request.group.GroupFragrancesReq;
import com.galdavel.fragrance.request.group.GroupOpenFragranceReq;
import com.galdavel.fragrance.ui.group.GroupSearchActivity;
import com.galdavel.fragrance.view.title.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 小组详情
 * </pre>
 */
public class GroupDetailsFrament extends BasePullFrament implements View.OnClickListener {

    private View containerView;

    private TitleBar titleBar;
    private SwipeRefreshLayout swipeRerefresh;
    private FooterRecyclerView recyclerView;
    private View groupAddView;

    private EquipmentAdapter mAdapter;

    private GroupVo groupVo;

    private GroupFragrancesReq groupFragrancesReq;

    private OnFragmentValueListener fragmentValueListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is cached so EventBus registration and the first load happen only once per
        // fragment instance.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.framen_group_details, container, false);
            init();
        }
        return containerView;
    }

    private void init() {
        EventBus.getDefault().register(this);
        titleBar = (TitleBar) containerView.findViewById(R.id.title_bar);
        swipeRerefresh = (SwipeRefreshLayout) containerView.findViewById(R.id.swipe_rerefresh);
        recyclerView = (FooterRecyclerView) containerView.findViewById(R.id.recycler_view);
        groupAddView = containerView.findViewById(R.id.group_add_view);
        containerView.findViewById(R.id.btn_all_boot).setOnClickListener(this);
        containerView.findViewById(R.id.btn_shut_down_all).setOnClickListener(this);
        containerView.findViewById(R.id.group_search_view).setOnClickListener(this);
        initPull(swipeRerefresh, recyclerView);
        // The grid has three columns.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new EquipmentAdapter(getContext(), true, false);
        recyclerView.setFooterAdapter(mAdapter);
        titleBar.setImageRight(R.mipmap.ic_group_more, this);
        // Refreshing is set before the request is built, so the first page response clears the
        // adapter and updates the empty-group view.
        swipeRerefresh.setRefreshing(true);
        containerView.findViewById(R.id.image_add_device).setOnClickListener(this);
        groupVo = (GroupVo) getArguments().getSerializable("groupVo");
        // With name "Hall" and count 5, the title reads "Hall (5)". The count comes from the
        // groupVo argument and is not changed by list reloads here.
        titleBar.setCenterText(groupVo.getName() + " (" + groupVo.getCount() + ")");
        groupFragrancesReq = new GroupFragrancesReq(this, this, groupVo.getGid());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void onParseSuccess(Object data, int requestId, Object bakData) {
        super.onParseSuccess(data, requestId, bakData);
        switch (requestId) {
            // group fragrances page
            case GroupFragrancesReq.HASH_CODE:
                BeanListVo listVo = (BeanListVo) data;
                if (swipeRerefresh.isRefreshing()) {
                    mAdapter.clear();
                    // The add-device prompt is shown only when a first page has no items, whether
                    // the data is null or the size is 0. Load-more pages never change it.
                    groupAddView.setVisibility(listVo.getData() != null && listVo.getData().size() > 0 ? View.GONE : View.VISIBLE);
                    recyclerView.setNoMore(false);
                }
                mAdapter.addAll(listVo.getData());
                swipeRerefresh.setRefreshing(false);
                // isNext controls whether the footer list will ask for another page.
                recyclerView.refreshComplete(listVo.isNext());
                break;
            // group open / close all
            case GroupCloseFragranceReq.HASH_CODE:
            case GroupOpenFragranceReq.HASH_CODE:
                dismissDialog();
                showLongToast(R.string.done);
                break;
        }
    }

    @Override
    public void onFailSession(String error, int errorType, int requestId, Object bakData) {
        // This runs for a failure of any request id. It stops the swipe indicator and ends the
        // list loading state.
        super.onFailSession(error, errorType, requestId, bakData);
        swipeRerefresh.setRefreshing(false);
        recyclerView.refreshComplete(20);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGroupUpdateNameEvent(GroupUpdateNameEvent event) {
        // An empty name is ignored. Otherwise the shared groupVo is renamed, so the title and a
        // later search launch both use the new name.
        if (!TextUtils.isEmpty(event.getName())) {
            groupVo.setName(event.getName());
            titleBar.setCenterText(groupVo.getName() + " (" + groupVo.getCount() + ")");
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        groupFragrancesReq.loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        groupFragrancesReq.loadNextPage();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_image:
                // Values 1 and 2 are only requests to the host, which decides which page to show.
                fragmentValueListener.OnFragmentValue(1, null);
                break;
            case R.id.image_add_device:
                fragmentValueListener.OnFragmentValue(2, null);
                break;
            case R.id.btn_all_boot:
                showDialog();
                new GroupOpenFragranceReq(this, this, groupVo.getGid());
                break;
            case R.id.btn_shut_down_all:
                showDialog();
                new GroupCloseFragranceReq(this, this, groupVo.getGid());
                break;
            case R.id.group_search_view:
                GroupSearchActivity.startGroupSearchActivity(getContext(), groupVo);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGroupDeviceRefreshEvent(GroupDeviceRefreshEvent event) {
        // Refreshing is set first, so the reloaded first page takes the clearing branch and
        // replaces the grid instead of appending to it.
        swipeRerefresh.setRefreshing(true);
        groupFragrancesReq.loadFirstPage();
    }

    @Override
    public void onDestroy() {
        // This matches the single register call in init. Unregistering here keeps the subscriber
        // alive while only the view is rebuilt.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
