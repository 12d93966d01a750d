/*
 * Attaches this fragment as the refresh listener of a SwipeRefreshLayout and the load-more
 * listener of a FooterRecyclerView, and styles both. Subclasses call initPull once after finding
 * the two views and then override onRefresh and onLoadMore.
 */
package com.galdavel.fragrance.frament.base;

import android.support.v4.widget.SwipeRefreshLayout;

import com.ellelio.view.pull.recycler.FooterRecyclerView;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.utils.ViewUtils;

public class BasePullFrament extends BaseRefresFrament{


    public void initPull(SwipeRefreshLayout swipeRefreshLayout, FooterRecyclerView recyclerView) {

        ViewUtils.setSwipeRefreshLayout(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setFooterViewColor(R.color.login_edit_line_select, R.color.me_item_text, android.R.color.white);
        // Sets the footer hints: "loading" while a page loads, "end" when there are no more pages,
        // and an empty third hint.
        recyclerView.setFooterViewHint("loading", "end", "");
        recyclerView.setOnLoadMoreListener(this);
    }
}
