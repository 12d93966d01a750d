/*
 * Shows a paged list of renewal records for the device whose nid is taken from the host activity's
 * intent extra "nid", which is 0 when absent. Pull-to-refresh calls loadFirstPage and scrolling to
 * the end calls loadNextPage, both on the one request object built in init. onParseSuccess uses
 * the refresh spinner's state to decide whether a response replaces the list or is appended to it.
 * The first load sets the spinner on before building the request, so the first page takes the
 * replace path.
 */
package com.galdavel.fragrance.frament.fragrance;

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
import com.galdavel.fragrance.adapter.fragrance.PaymentRecordAdapter;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.frament.base.BasePullFrament;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.request.fragrance.pay.PaymentRecordReq;
import com.galdavel.fragrance.utils.ViewUtils;
import com.galdavel.fragrance.view.title.TitleBar;

/**
 * 香氛购买续费记录
 */
public class PaymentRecordFragment extends BasePullFrament implements View.OnClickListener {
    private View containerView;

    private TitleBar titleBar;
    private FooterRecyclerView recyclerView;
    private PaymentRecordAdapter recordAdapter;
    private SwipeRefreshLayout swipeRefresh;
    private OnFragmentValueListener fragmentValueListener;
    /**
     * Kept so that later page loads go through the same request object that made the first load.
     */
    private PaymentRecordReq paymentGetReq;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentValueListener, or this cast throws ClassCastException.
        fragmentValueListener = (OnFragmentValueListener) context;
    }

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
        // The views are looked up by hand here, without ButterKnife.
        titleBar = (TitleBar) containerView.findViewById(R.id.title_bar);
        recyclerView = (FooterRecyclerView) containerView.findViewById(R.id.recycler_view);
        swipeRefresh = (SwipeRefreshLayout) containerView.findViewById(R.id.swipe_rerefresh);
        titleBar.setCenterText(getString(R.string.renewal_record));
        titleBar.setImageLeftClick(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recordAdapter = new PaymentRecordAdapter(getContext());
        // This fragment serves both as the load-more listener and as the refresh listener.
        recyclerView.setOnLoadMoreListener(this);
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setFooterAdapter(recordAdapter);
        ViewUtils.setSwipeRefreshLayout(swipeRefresh);
        // Setting the spinner on before the first request makes its response clear the list and
        // reset the no-more flag.
        swipeRefresh.setRefreshing(true);
        paymentGetReq = new PaymentRecordReq(this, this, getActivity().getIntent().getLongExtra("nid", 0));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_bank:
                fragmentValueListener.OnFragmentValue(0, null);
                break;
        }
    }

    /**
     * 加载下一页
     */
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        paymentGetReq.loadNextPage();
    }

    /**
     * 加载第一页
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        paymentGetReq.loadFirstPage();
    }

    @Override
    public void onParseSuccess(Object o, int requestID, Object extra) {
        super.onParseSuccess(o, requestID, extra);
        BeanListVo recordVo = (BeanListVo) o;
        // While refreshing, the old rows are cleared and the no-more flag is reset before the new
        // page is added. For a load-more, the spinner is off, so the page is appended.
        if (swipeRefresh.isRefreshing()) {
            recordAdapter.clear();
            recyclerView.setNoMore(false);
        }
        recordAdapter.addAll(recordVo.getData());
        swipeRefresh.setRefreshing(false);
        // isNext from the response tells the list whether more pages remain.
        recyclerView.refreshComplete(recordVo.isNext());
    }

    @Override
    public void onFailSession(String errorString, int requestID, int errorID, Object extra) {
        super.onFailSession(errorString, requestID, errorID, extra);
        // On failure the spinner is stopped and refreshComplete is still called, so loading
        // started by either a refresh or a load-more is closed here as well.
        swipeRefresh.setRefreshing(false);
        recyclerView.refreshComplete(20);
    }
}
