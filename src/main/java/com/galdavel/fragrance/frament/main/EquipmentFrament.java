/*
 * Shows equipment in a three-column grid with pull-to-refresh and load-more, fetching pages
 * through a single SearchReq. Refresh, a filter change and FragranceRefreshEvent each put the
 * swipe layout in its refreshing state before a load. onParseSuccess uses that state to choose
 * between rebuilding the list (locally stored equipment, then the fetched page) and appending the
 * page. Click handlers open the Wi-Fi, Bluetooth, QR code and search screens or show the filter
 * window, whose choice comes back through onEquipmentFilter.
 */
package com.galdavel.fragrance.frament.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellelio.view.pull.recycler.FooterRecyclerView;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.adapter.equipment.EquipmentAdapter;
import com.galdavel.fragrance.db.manager.EquipmentManager;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.event.fragrance.FragranceRefreshEvent;
import com.galdavel.fragrance.frament.base.BasePullFrament;
import com.galdavel.fragrance.request.equipment.SearchReq;
import com.galdavel.fragrance.ui.equipment.BluetoothActivity;
import com.galdavel.fragrance.ui.equipment.QrCodeActivity;
import com.galdavel.fragrance.ui.equipment.SearchEquipmentActivity;
import com.galdavel.fragrance.ui.map.GaodeMapActivity;
import com.galdavel.fragrance.ui.map.GoogleMapActivity;
import com.galdavel.fragrance.ui.smart.SmartConfigActivity;
import com.galdavel.fragrance.utils.Utils;
import com.galdavel.fragrance.window.EquipmetFilterWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EquipmentFrament extends BasePullFrament implements View.OnClickListener, EquipmetFilterWindow.OnEquipmentFilterListener {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_view)
    FooterRecyclerView recyclerView;

    private View containerView;

    private EquipmentAdapter mAdapter;
    private SearchReq searchReq;
    private EquipmetFilterWindow equipmetFilterWindow;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Caching the root means init runs once per fragment instance, and with it the EventBus
        // registration and the first page load, even if the view is requested again.
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.frament_equipment, container, false);
            ButterKnife.bind(this, containerView);
            init();
        }
        return containerView;
    }

    private void init() {

        EventBus.getDefault().register(this);

        initPull(swipeRefresh, recyclerView);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        mAdapter = new EquipmentAdapter(getContext(), true,false);
        recyclerView.setFooterAdapter(mAdapter);
        // Reaching the list's footer calls onLoadMore, which asks SearchReq for the next page.
        recyclerView.setOnLoadMoreListener(this);

        // Marked as refreshing before the first request so its result is treated as a full reload.
        swipeRefresh.setRefreshing(true);

        searchReq = new SearchReq(this, this);
        searchReq.loadFirstPage();

        equipmetFilterWindow = new EquipmetFilterWindow(getContext(), this);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        searchReq.loadNextPage();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        searchReq.loadFirstPage();
    }


    @Override
    public void onParseSuccess(Object object, int key, Object object2) {
        super.onParseSuccess(object, key, object2);
        switch (key) {
            // equipment search request
            case SearchReq.HASH_CODE:
                BeanListVo beanListVo = (BeanListVo) object;
                // A result that arrives while refreshing replaces the list: clear it, allow more
                // loading again, add locally stored equipment first, then the fetched page. Any
                // other result is appended.
                if (swipeRefresh.isRefreshing()) {
                    mAdapter.clear();
                    recyclerView.setNoMore(false);
                    mAdapter.addAll(EquipmentManager.getInstance().getAllEquipment());
                }
                mAdapter.addAll(beanListVo.getData());
                // Turned off only after the check above, so the next load-more result appends
                // instead of rebuilding.
                swipeRefresh.setRefreshing(false);
                // isNext from the response tells the list whether another page may be loaded.
                recyclerView.refreshComplete(beanListVo.isNext());
                break;
        }
    }

    @Override
    public void onFailSession(String json, int key, int Method, Object object) {
        super.onFailSession(json, key, Method, object);
        // Clearing the refreshing state on failure means a later load-more result is appended
        // instead of rebuilding the list.
        swipeRefresh.setRefreshing(false);
        recyclerView.refreshComplete(20);
    }

    @Override
    @OnClick({R.id.add_wifi, R.id.add_bluetooth, R.id.qr_code, R.id.search_view, R.id.image_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_filter:
                equipmetFilterWindow.showLocation(getActivity());
                break;
            case R.id.map_view:
                intentActivity(Utils.isCN(getContext()) ? GaodeMapActivity.class : GoogleMapActivity.class);
                break;
            case R.id.add_bluetooth:
                BluetoothActivity.startBluetoothActivity(getContext(), null, true);
                break;
            case R.id.add_wifi:
                intentActivity(SmartConfigActivity.class);
                break;
            case R.id.search_view:
                intentActivity(SearchEquipmentActivity.class);
                break;
            case R.id.qr_code:
                intentActivity(QrCodeActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEquipmentFilter(long AreaId, int CategoryId, int SortType, int Status) {
        // Refreshing is set before setFilter so the next SearchReq result rebuilds the list under
        // the new filter. setFilter takes category, sort, area, status, while this callback
        // receives area first.
        swipeRefresh.setRefreshing(true);
        searchReq.setFilter(CategoryId, SortType, AreaId, Status);
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onFragranceRefreshEvent(FragranceRefreshEvent event) {
        // The same reload as pull-to-refresh, with the spinner shown so the result replaces the
        // list.
        swipeRefresh.setRefreshing(true);
        searchReq.loadFirstPage();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(this);
    }
}
