/*
 * Pages through the devices returned by RemainingFragrancesReq, with pull-to-refresh and
 * load-more, and lets the user pick some for one group. Confirm takes the selected ids from the
 * adapter and sends AddDeviceReq with the group's gid. A parsed reply posts
 * GroupDeviceRefreshEvent so the group page reloads, then closes this page through listener value
 * 0. Both requests report to the same onParseSuccess and are told apart by each request's
 * HASH_CODE.
 */
package com.galdavel.fragrance.frament.group;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellelio.utils.DensityUtil;
import com.ellelio.utils.TextUtils;
import com.ellelio.view.pull.recycler.FooterRecyclerView;
import com.ellelio.view.pull.util.WrapContentLinearLayoutManager;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.adapter.group.GroupAddDeviceAdapter;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.group.GroupVo;
import com.galdavel.fragrance.event.group.GroupDeviceRefreshEvent;
import com.galdavel.fragrance.frament.base.BasePullFrament;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.request.group.AddDeviceReq;
import com.galdavel.fragrance.request.group.RemainingFragrancesReq;
import com.galdavel.fragrance.view.title.TitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 添加未分组的精油香薰机
 * </pre>
 */
public class GroupAddDeviceFrament extends BasePullFrament implements View.OnClickListener {

    private View containerView;

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.swipe_rerefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.recycler_view)
    FooterRecyclerView recyclerView;

    private GroupAddDeviceAdapter deviceAdapter;

    private OnFragmentValueListener fragmentValueListener;

    private RemainingFragrancesReq fragrancesReq;

    private GroupVo groupVo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is cached so binding, init and the first list request happen once per fragment
        // instance.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.activity_title_list, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    private void init() {
        initPull(swipeRefresh, recyclerView);
        recyclerView.setBackgroundResource(R.color.white);
        // Adds an 18dip top gap, converted to pixels for this device, above the first list row.
        recyclerView.setPadding(0, DensityUtil.dip2px(getContext(), "18dip"), 0, 0);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        deviceAdapter = new GroupAddDeviceAdapter(getContext());
        recyclerView.setFooterAdapter(deviceAdapter);
        titleBar.setImageLeftClick(this);
        titleBar.setCenterText(getString(R.string.add_ungrouped_devices));
        titleBar.setTextRight(getString(R.string.confirm), this);
        groupVo = (GroupVo) getArguments().getSerializable("groupVo");
        // The refreshing flag is set before the request is created. This makes the first page
        // response take the refreshing branch in onParseSuccess, which clears the adapter and
        // resets the no-more state.
        swipeRefresh.setRefreshing(true);
        fragrancesReq = new RemainingFragrancesReq(this, this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        fragrancesReq.loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        fragrancesReq.loadNextPage();
    }

    @Override
    public void onParseSuccess(Object data, int requestId, Object bakData) {
        super.onParseSuccess(data, requestId, bakData);
        switch (requestId) {
            // remaining (ungrouped) fragrances page
            case RemainingFragrancesReq.HASH_CODE:
                BeanListVo deviceVoBeanListVo = (BeanListVo) data;
                // isRefreshing tells a first page apart from a load-more page. A first page
                // replaces the list and a later page is appended.
                if (swipeRefresh.isRefreshing()) {
                    deviceAdapter.clear();
                    recyclerView.setNoMore(false);
                }
                deviceAdapter.addAll(deviceVoBeanListVo.getData());
                swipeRefresh.setRefreshing(false);
                // isNext tells the footer list whether another page can be requested.
                recyclerView.refreshComplete(deviceVoBeanListVo.isNext());
                break;
            // devices added to the group
            case AddDeviceReq.HASH_CODE:
                // Any parsed reply to the add request counts as done. The payload is not inspected
                // before the refresh event is posted and the page is closed.
                dismissDialog();
                BeanVo beanVo = (BeanVo) data;
                EventBus.getDefault().post(new GroupDeviceRefreshEvent());
                fragmentValueListener.OnFragmentValue(0, null);
                break;
        }
    }

    @Override
    public void onFailSession(String error, int errorType, int requestId, Object bakData) {
        // This runs for a failure of either request. It stops the swipe indicator and ends the
        // list's loading state.
        super.onFailSession(error, errorType, requestId, bakData);
        swipeRefresh.setRefreshing(false);
        recyclerView.refreshComplete(20);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_bank:
                fragmentValueListener.OnFragmentValue(0, null);
                break;
            case R.id.title_right_text:
                // An empty id string means no device is selected. In that case the user gets a
                // prompt and no request is sent.
                String deviceids = deviceAdapter.getDeviceIds();
                if (TextUtils.isEmpty(deviceids)) {
                    showLongToast(R.string.add_ungrouped_devices_select_prompt);
                    return;
                }
                mLoadingDialog.show();
                new AddDeviceReq(this, this, this, groupVo.getGid(), deviceids);
                break;
        }
    }

}
