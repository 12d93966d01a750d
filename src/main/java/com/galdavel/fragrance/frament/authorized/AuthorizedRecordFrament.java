/*
 * Shows a paged list of authorization records in a swipe-to-refresh recycler with a load-more
 * footer. The "type" argument chooses both the adapter mode and the request: 0 uses
 * AuthorizedListReq and any other value uses AuthorizedMeListReq. A pull calls loadFirstPage and
 * reaching the footer calls loadNextPage. Results return through onParseSuccess, which replaces
 * the list if the refresh spinner is showing and otherwise appends. An AuthorizationCancelEvent
 * posted on the EventBus removes the matching record from the adapter.
 */
package com.galdavel.fragrance.frament.authorized;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellelio.view.pull.recycler.FooterRecyclerView;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.adapter.authorized.AuthorizationRecordAdapter;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.event.authorized.AuthorizationCancelEvent;
import com.galdavel.fragrance.frament.base.BasePullFrament;
import com.galdavel.fragrance.request.authorization.AuthorizedListReq;
import com.galdavel.fragrance.request.authorization.AuthorizedMeListReq;
import com.galdavel.fragrance.request.base.BeanListRequest;
import com.galdavel.fragrance.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthorizedRecordFrament extends BasePullFrament {

    private View containerView ;
    private FooterRecyclerView recyclerView ;
    private SwipeRefreshLayout swipeRefresh ;
    private AuthorizationRecordAdapter recordAdapter ;
    private BeanListRequest listRequest ;
    private int  type = 0 ;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The inflated view is kept and returned again when the view is recreated, so init,
        // including the EventBus registration, runs once per fragment instance.
        if(containerView == null) {

            containerView = inflater.inflate(R.layout.frament_list , container , false) ;
            init() ;
        }
        return containerView;
    }

    private void init() {
        EventBus.getDefault().register(this);
        swipeRefresh = (SwipeRefreshLayout) containerView.findViewById(R.id.swipe_rerefresh);
        recyclerView = (FooterRecyclerView) containerView.findViewById(R.id.recycler_view);

        initPull(swipeRefresh , recyclerView) ;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        swipeRefresh.setBackgroundColor(ViewUtils.getColor(getContext() , R.color.white));

        // With no arguments, or no "type" key in them, type stays 0.
        if(getArguments() != null) {

            type = getArguments().getInt("type" , 0) ;
        } else {

            type = 0 ;
        }

        recordAdapter = new AuthorizationRecordAdapter(getContext() , type) ;
        recyclerView.setFooterAdapter(recordAdapter);
        // Turning the spinner on here makes the first successful response take the replace branch
        // in onParseSuccess.
        swipeRefresh.setRefreshing(true);

        if(type == 0) {

            listRequest = new AuthorizedListReq(this , this) ;
        } else {

            listRequest = new AuthorizedMeListReq(this , this) ;
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        listRequest.loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        listRequest.loadNextPage();
    }

    @Override
    public void onParseSuccess(Object data, int action, Object object) {
        super.onParseSuccess(data, action, object);

        final BeanListVo vo = (BeanListVo) data;

        // The spinner state tells a first page from a next page: showing means replace the data
        // and reset the no-more flag on the footer, hidden means append the page.
        if(swipeRefresh.isRefreshing()) {
            recordAdapter.setDataList(vo.getData());
            recyclerView.setNoMore(false)  ;

        } else {

            recordAdapter.addAll(vo.getData());
        }

        swipeRefresh.setRefreshing(false);
        // isNext from the response tells the footer whether a further page exists and whether it
        // should offer load-more again.
        recyclerView.refreshComplete(vo.isNext());
    }

    @Override
    public void onFailSession(String text, int action, int status, Object object) {
        super.onFailSession(text, action, status, object);
        swipeRefresh.setRefreshing(false);
        // On failure both indicators stop, and the list keeps whatever it already held.
        recyclerView.refreshComplete();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthorizationCancelEvent(AuthorizationCancelEvent cancelEvent) {

        // MAIN thread mode delivers the event on the UI thread, so the adapter can be changed
        // directly.
        recordAdapter.remove(cancelEvent.getAuthorizationVo());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init. Without it, the bus would keep delivering events
        // to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }


}
