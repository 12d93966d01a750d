/*
 * Shows the devices in one group as a paged, pull-to-refresh list and removes the ones the adapter
 * reports as chosen. onRefresh loads the first page and onLoadMore loads the next, both through
 * the GroupFragrancesReq stored in init. In onParseSuccess, the refresh indicator tells a first
 * page, which replaces the list, from a later page, which is appended. Confirming sends the
 * adapter's device ids in a RemoveDeviceReq. On success the fragment sends code 0 to the host and
 * posts GroupDeviceRefreshEvent.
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
import com.galdavel.fragrance.request.group.GroupFragrancesReq;
import com.galdavel.fragrance.request.group.RemoveDeviceReq;
import com.galdavel.fragrance.view.title.TitleBar;

import org.greenrobot.eventbus.EventBus;

public class RemoveDeviceFrament extends BasePullFrament implements View.OnClickListener {
    private View containerView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.swipe_rerefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_view)
    FooterRecyclerView recyclerView;
    private OnFragmentValueListener fragmentValueListener;
    /**
     * Same adapter class as the add-device screen; its getDeviceIds gives the ids sent for
     * removal.
     */
    private GroupAddDeviceAdapter deviceAdapter;
    private GroupVo groupVo;
    private GroupFragrancesReq groupFragrancesReq;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated and bound once per instance, then reused.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_remove_device, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    private void init() {
        // Hands the swipe layout and the list to BasePullFrament; the onRefresh and onLoadMore
        // overrides below supply the page loads.
        initPull(swipeRefresh, recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        deviceAdapter = new GroupAddDeviceAdapter(getContext());
        recyclerView.setFooterAdapter(deviceAdapter);
        // Requires arguments holding a GroupVo under the key "groupVo".
        groupVo = (GroupVo) getArguments().getSerializable("groupVo");
        titleBar.setImageLeftClick(this);
        titleBar.setTextRight(getString(R.string.confirm), this);
        // Set before the first request so its reply takes the refreshing branch in onParseSuccess
        // and clears the list, the same as a later pull.
        swipeRefresh.setRefreshing(true);
        groupFragrancesReq = new GroupFragrancesReq(this, this, (int) groupVo.getGid());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Restarts paging from page one; the reply replaces the list because the indicator is
        // still showing.
        groupFragrancesReq.loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The indicator is off during load-more, so this reply skips the clear and is appended.
        groupFragrancesReq.loadNextPage();
    }

    @Override
    public void onParseSuccess(Object data, int requestCode, Object extra) {
        super.onParseSuccess(data, requestCode, extra);
        switch (requestCode) {
            case GroupFragrancesReq.HASH_CODE://组内设备列表
                BeanListVo beanListVo = (BeanListVo) data;
                // Example: after a pull, page one arrives with isRefreshing true, so old rows are
                // cleared and setNoMore(false) lets load-more run again. Page two then arrives
                // with it false and is added below.
                if (swipeRefresh.isRefreshing()) {
                    deviceAdapter.clear();
                    recyclerView.setNoMore(false);
                }
                deviceAdapter.addAll(beanListVo.getData());
                swipeRefresh.setRefreshing(false);
                // isNext() from the reply tells the footer whether more pages follow.
                recyclerView.refreshComplete(beanListVo.isNext());
                break;
            case RemoveDeviceReq.HASH_CODE://移除设备
                // The list reply uses the swipe indicator and the remove reply uses the dialog, so
                // only this branch dismisses a dialog.
                dismissDialog();
                BeanVo beanVo = (BeanVo) data;
                if ((Boolean) beanVo.getData()) {
                    // On a true result, code 0 goes to the host and the refresh event is posted. A
                    // false result leaves the screen as it is.
                    fragmentValueListener.OnFragmentValue(0, null);
                    EventBus.getDefault().post(new GroupDeviceRefreshEvent());
                }
                break;
        }
    }

    @Override
    public void onFailSession(String message, int requestCode, int errorCode, Object extra) {
        super.onFailSession(message, requestCode, errorCode, extra);
        swipeRefresh.setRefreshing(false);
        recyclerView.refreshComplete(20);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_bank:
                fragmentValueListener.OnFragmentValue(0, null);
                break;
            case R.id.title_right_text:
                String deviceIds = deviceAdapter.getDeviceIds();
                // With no ids, a prompt is shown and no request is sent.
                if (TextUtils.isEmpty(deviceIds)) {
                    showLongToast(R.string.add_ungrouped_devices_select_prompt);
                    return;
                }
                showDialog();
                new RemoveDeviceReq(this, this, this, groupVo.getGid(), deviceIds);
                break;
        }
    }
}
