/*
 * Paged list of instruction log records. It uses one request type when the intent has no positive
 * nid and a device-specific request built with nid otherwise. Swipe refresh loads the first page
 * and load-more loads the next; results arrive in onParseSuccess, where the refreshing state
 * decides between replacing and appending. On failure both loading indicators stop.
 */
package com.galdavel.fragrance.ui.equipment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.ellelio.utils.IntentUtils;
import com.ellelio.view.pull.recycler.FooterRecyclerView;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.adapter.equipment.EquipmentInstructionAdapter;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.entity.equipment.InstructionVo;
import com.galdavel.fragrance.request.base.BeanListRequest;
import com.galdavel.fragrance.request.fragrance.FragranceCtrlLogListReq;
import com.galdavel.fragrance.request.instruction.MyCtrlLogListReq;
import com.galdavel.fragrance.ui.base.BaseRefreshActivity;
import com.galdavel.fragrance.utils.ViewUtils;
import com.galdavel.fragrance.view.title.TitleBar;

public class EquipmentInstructionActivity extends BaseRefreshActivity {

    private TitleBar titleBar;
    private SwipeRefreshLayout swipeRefresh;
    private FooterRecyclerView recyclerView;
    private EquipmentInstructionAdapter instructionAdapter;
    private long nid;
    private BeanListRequest listRequest;

    public static void startEquipmentInstructionActivity(Context context, long nid) {
        Intent intent = new Intent(context, EquipmentInstructionActivity.class);
        intent.putExtra("nid", nid);
        IntentUtils.getIntentUtils().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_list);
        init();
    }

    private void init() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_rerefresh);
        recyclerView = (FooterRecyclerView) findViewById(R.id.recycler_view);

        titleBar.setCenterText(getString(R.string.instruction));

        // Registers this activity for refresh and load-more before the adapter and layout are
        // attached.
        initPull(swipeRefresh, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeRefresh.setBackgroundColor(ViewUtils.getColor(this, R.color.fragrance_details_line));
        instructionAdapter = new EquipmentInstructionAdapter(this);
        recyclerView.setFooterAdapter(instructionAdapter);
        recyclerView.setDivider(R.color.equipment_details_line);

        // Because the list is marked as refreshing, the first result that arrives replaces the
        // adapter contents instead of appending.
        swipeRefresh.setRefreshing(true);

        nid = getIntent().getLongExtra("nid", 0);
        // A missing extra gives 0, which also selects the request without a device id.
        if (nid <= 0) {
            listRequest = new MyCtrlLogListReq(this, this);
        } else {
            listRequest = new FragranceCtrlLogListReq(this, this, nid);
        }
    }

    @Override
    public void onParseSuccess(Object o, int apiType, Object o1) {
        super.onParseSuccess(o, apiType, o1);
        // Unchecked cast; every result handled here is assumed to be a BeanListVo of
        // InstructionVo.
        BeanListVo<InstructionVo> instructionVos = (BeanListVo<InstructionVo>) o;
        // The refreshing flag separates a first-page result from a next-page result. After a
        // refresh, setNoMore(false) turns load-more back on even if an earlier page had reached
        // the end.
        if (swipeRefresh.isRefreshing()) {
            instructionAdapter.setDataList(instructionVos.getData());
            recyclerView.setNoMore(false);
        } else {
            instructionAdapter.addAll(instructionVos.getData());
        }
        swipeRefresh.setRefreshing(false);
        // isNext tells the footer whether another page can be loaded.
        recyclerView.refreshComplete(instructionVos.isNext());
    }

    @Override
    public void onFailSession(String mag, int errorId, int apiType, Object o) {
        // The superclass dismisses the dialog and shows the toast or upgrade dialog.
        super.onFailSession(mag, errorId, apiType, o);
        swipeRefresh.setRefreshing(false);
        // Passes true, as onParseSuccess does when isNext reports more pages, so load-more can be
        // tried again after a failure.
        recyclerView.refreshComplete(true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The page position is kept inside listRequest, which loadFirstPage resets and
        // loadNextPage advances.
        listRequest.loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        listRequest.loadNextPage();
    }

}
