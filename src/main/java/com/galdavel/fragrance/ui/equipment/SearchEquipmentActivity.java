/*
 * Shows a paged, searchable list of equipment. A single SearchReq holds the keyword, the filter
 * and the paging, and it is driven by keyboard search, the filter window, pull-to-refresh and
 * load-more. Each response goes to onParseSuccess, which replaces the list when the swipe spinner
 * is showing and appends to it otherwise. Anything that starts a new search must therefore set the
 * spinner to refreshing before it changes SearchReq.
 */
package com.galdavel.fragrance.ui.equipment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ellelio.utils.InputUtils;
import com.ellelio.view.pull.interfaces.OnItemClickListener;
import com.ellelio.view.pull.recycler.FooterRecyclerView;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.adapter.equipment.EquipmentSearchAdapter;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.request.equipment.SearchReq;
import com.galdavel.fragrance.ui.base.BaseRefreshActivity;
import com.galdavel.fragrance.window.EquipmetFilterWindow;

public class SearchEquipmentActivity extends BaseRefreshActivity implements TextView.OnEditorActionListener, View.OnClickListener, OnItemClickListener, EquipmetFilterWindow.OnEquipmentFilterListener {

    private EditText editSearch;
    private SwipeRefreshLayout swipeRefresh;
    private FooterRecyclerView recyclerView;
    private EquipmentSearchAdapter searchAdapter;
    private SearchReq searchReq;
    private EquipmetFilterWindow equipmetFilterWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_equipment);
        init();
    }

    private void init() {
        recyclerView = findViewById(R.id.recycler_view);
        swipeRefresh = findViewById(R.id.swipe_rerefresh);
        editSearch = findViewById(R.id.edit_search);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.image_seachr_filter).setOnClickListener(this);

        // Hands the swipe layout and the footer list to the base class, which calls back into
        // onRefresh and onLoadMore.
        initPull(swipeRefresh, recyclerView);
        editSearch.setOnEditorActionListener(this);
        searchAdapter = new EquipmentSearchAdapter(this);
        recyclerView.setFooterAdapter(searchAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setDivider(R.color.me_item_line);
        recyclerView.getAdapter().setOnItemClickListener(this);
        // One request object per screen, so later loadNextPage calls keep the current keyword and
        // filter.
        searchReq = new SearchReq(this, this);
        equipmetFilterWindow = new EquipmetFilterWindow(this, this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A pull-to-refresh restarts from the first page, using the keyword and filter already
        // set.
        searchReq.loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        searchReq.loadNextPage();
    }

    @Override
    public void onParseSuccess(Object data, int code, Object object) {
        super.onParseSuccess(data, code, object);
        BeanListVo<EquipmentVo> vo = (BeanListVo<EquipmentVo>) data;
        // The spinner state tells a new search from paging. If it is refreshing, the list is
        // replaced and no-more is cleared. Otherwise the page is appended to the list.
        if (swipeRefresh.isRefreshing()) {
            searchAdapter.setDataList(vo.getData());
            recyclerView.setNoMore(false);
        } else {
            searchAdapter.addAll(vo.getData());
        }
        swipeRefresh.setRefreshing(false);
        // isNext tells the footer whether another page can be loaded.
        recyclerView.refreshComplete(vo.isNext());
    }

    @Override
    public void onFailSession(String msg, int code, int sonCode, Object object) {
        super.onFailSession(msg, code, sonCode, object);
        swipeRefresh.setRefreshing(false);
        // After a failure the footer is released as if more pages exist, so the user can try
        // loading again.
        recyclerView.refreshComplete(true);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // Set before the keyword changes, so the response counts as a new search and replaces
            // the old results.
            swipeRefresh.setRefreshing(true);
            searchReq.setKeyword(v.getText().toString());
            InputUtils.hideKeyboard(editSearch);
        }
        // Returning false lets the editor carry on with its default handling of the action.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                finishRight();
                break;
            case R.id.image_seachr_filter:
                equipmetFilterWindow.showLocation(this);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's current list, which the latest results filled.
        EquipmentDetailsActivity.startEquipmentDetailsActivity(this, searchAdapter.getDataList().get(position).getNid());
    }

    @Override
    public void onEquipmentFilter(long id, int sn, int state, int sort) {
        // Same ordering as a keyboard search: refreshing first, so the filtered results replace
        // the list.
        swipeRefresh.setRefreshing(true);
        searchReq.setFilter(sn, state, id, sort);
    }
}
