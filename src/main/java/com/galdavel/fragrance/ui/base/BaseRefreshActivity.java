/*
 * Base for list screens that use both swipe-down refresh and load-more. Subclasses call initPull
 * with their two views, then override onRefresh and onLoadMore. Touch-position tracking comes from
 * BaseTouchActivity.
 */
package com.galdavel.fragrance.ui.base;

import android.support.v4.widget.SwipeRefreshLayout;

import com.ellelio.view.pull.interfaces.OnLoadMoreListener;
import com.ellelio.view.pull.recycler.FooterRecyclerView;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.utils.ViewUtils;

public class BaseRefreshActivity extends BaseTouchActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
    }

    /**
     * 上下拉刷新
     */
    public void initPull(SwipeRefreshLayout swipeRefreshLayout, FooterRecyclerView footerRecyclerView){
        //下拉刷新设置
        ViewUtils.setSwipeRefreshLayout(swipeRefreshLayout);//设置下拉刷新样式
        // This activity becomes the listener for both gestures, so neither callback fires until a
        // subclass calls initPull.
        swipeRefreshLayout.setOnRefreshListener(this);
        footerRecyclerView.setFooterViewColor(R.color.login_edit_line_select, R.color.me_item_text, android.R.color.white);//设置上拉加载样式
        // Footer texts for the loading and end states.
        footerRecyclerView.setFooterViewHint("loading", "end", "");
        footerRecyclerView.setOnLoadMoreListener(this);
    }
}
