/*
 * Lists SIM cards waiting for renewal as a paged, pull-to-refresh list, with a batch mode for
 * renewing several cards at once. The batch-renewal text in the title turns on selection in the
 * adapter and shows the batch bar. Cancel undoes this. Confirm collects the ICCIDs of the selected
 * rows, opens BatchRenewalActivity and leaves batch mode. Replies are cleared or appended
 * depending on whether the swipe spinner is showing. A WeChatEvent arriving over EventBus reloads
 * the list. The EventBus registration made in init lasts until onDestroy.
 */
package com.galdavel.fragrance.ui.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ellelio.view.pull.recycler.FooterRecyclerView;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.adapter.fragrance.ToBeRenewedAdapter;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.entity.fragrance.pay.ToBeSimVo;
import com.galdavel.fragrance.event.pay.WeChatEvent;
import com.galdavel.fragrance.request.fragrance.pay.RenewedSimReq;
import com.galdavel.fragrance.ui.base.BaseRefreshActivity;
import com.galdavel.fragrance.ui.fragrance.BatchRenewalActivity;
import com.galdavel.fragrance.utils.ViewUtils;
import com.galdavel.fragrance.view.title.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待續期記錄
 */
public class ToBeRenewedActivity extends BaseRefreshActivity implements View.OnClickListener{

    private FooterRecyclerView recyclerView;

    private SwipeRefreshLayout swipeRefresh;

    private TitleBar titleBar;

    private ToBeRenewedAdapter recordAdapter;

    private RenewedSimReq renewedSimReq;

    private View batchView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_be_renewed);
        init();
    }

    private void init(){
        // The registration is paired with the unregister in onDestroy. Without that pairing the
        // bus would keep delivering WeChatEvent to a destroyed activity.
        EventBus.getDefault().register(this);
        recyclerView = (FooterRecyclerView)findViewById(R.id.recycler_view);
        swipeRefresh = (SwipeRefreshLayout)findViewById(R.id.swipe_rerefresh);
        titleBar = (TitleBar)findViewById(R.id.title_bar);
        batchView = findViewById(R.id.batch_view);
        titleBar.setCenterText(getString(R.string.to_be_renewed));
        // onClick assumes the title's right text is the view with id title_right_text.
        titleBar.setTextRight(getString(R.string.batch_renewal),this);
        findViewById(R.id.image_cancel).setOnClickListener(this);
        findViewById(R.id.image_confirm).setOnClickListener(this);



        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new ToBeRenewedAdapter(this);
        recyclerView.setOnLoadMoreListener(this);
        // This screen sets the refresh listener itself and styles the layout through ViewUtils,
        // instead of calling initPull.
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setFooterAdapter(recordAdapter);
        ViewUtils.setSwipeRefreshLayout(swipeRefresh);
        // The spinner is on before the first request, so the first reply clears the adapter and
        // resets the footer in onParseSuccess.
        swipeRefresh.setRefreshing(true);
        renewedSimReq = new RenewedSimReq(this,this);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        renewedSimReq.loadNextPage();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        renewedSimReq.loadFirstPage();
    }

    @Override
    public void onParseSuccess(Object netEntity, int action, Object obj) {
        super.onParseSuccess(netEntity, action, obj);
        BeanListVo beanListVo = (BeanListVo)netEntity;
        if(swipeRefresh.isRefreshing()) {
            recordAdapter.clear();
            // setNoMore(false) re-arms the footer after a refresh. If an earlier load had reached
            // the last page, load-more would otherwise stay switched off.
            recyclerView.setNoMore(false);
        }
        recordAdapter.addAll(beanListVo.getData());
        swipeRefresh.setRefreshing(false);
        recyclerView.refreshComplete(beanListVo.isNext());
    }

    @Override
    public void onFailSession(String failInfo, int action, int what, Object obj) {
        super.onFailSession(failInfo, action, what, obj);
        // Both indicators are ended on failure, so the spinner does not keep showing after a
        // failed request.
        swipeRefresh.setRefreshing(false);
        recyclerView.refreshComplete(10);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
           case R.id.title_right_text:
               //批量续期
               recordAdapter.setBatch(true);
               // In batch mode the title entry is blanked and its listener dropped, so it cannot
               // be tapped again until cancel or confirm restores it.
               titleBar.setTextRight("",null);
               batchView.setVisibility(View.VISIBLE);
               break;
            case R.id.image_cancel:
                //取消
                recordAdapter.setBatch(false);
                titleBar.setTextRight(getString(R.string.batch_renewal),this);
                batchView.setVisibility(View.GONE);
                break;
            case R.id.image_confirm:
                //确定
                if(recordAdapter.getSelects().size() > 0){
                    List<String> iccids = new ArrayList<>();
                    for(int item : recordAdapter.getSelects()){
                        // getSelects holds adapter positions. Each position indexes getDataList,
                        // whose items must be ToBeSimVo. For example, selections 0 and 2 send the
                        // ICCIDs of the first and third rows.
                        iccids.add(((ToBeSimVo) recordAdapter.getDataList().get(item)).getIccid());
                    }
                    BatchRenewalActivity.startBatchRenewalActivity(this,iccids);
                    // After launching the renewal screen, batch mode is left the same way cancel
                    // leaves it.
                    recordAdapter.setBatch(false);
                    titleBar.setTextRight(getString(R.string.batch_renewal),this);
                    batchView.setVisibility(View.GONE);
                }

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onWeChatEvent(WeChatEvent event){
        // The spinner is turned on first, so the reply takes the clearing path in onParseSuccess
        // and replaces the list instead of appending to it.
        swipeRefresh.setRefreshing(true);
        renewedSimReq.startRequest();
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes before super.onDestroy and matches the register call in init.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
