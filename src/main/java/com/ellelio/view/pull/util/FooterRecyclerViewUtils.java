/*
 * Static helpers that act on a RecyclerView only when its adapter is a FooterRecyclerViewAdapter;
 * with any other adapter they do nothing or return the holder's own position. Header and footer
 * calls forward to the adapter, reading its header or footer count first when removing. The
 * position helpers subtract the header count, so callers get an index into their own data.
 */
package com.ellelio.view.pull.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ellelio.view.pull.adapter.FooterRecyclerViewAdapter;

public class FooterRecyclerViewUtils {

    /**
     * Deprecated  remove this method.
     */
    @Deprecated
    public static void setHeaderView(RecyclerView recyclerView, View headerView) {
        // Adds the header without clearing any existing one, unlike setFooterView.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // setHeaderView do nothing when the Adapter not instanceof FooterRecyclerViewAdapter
        if (adapter == null || !(adapter instanceof FooterRecyclerViewAdapter)) {
            return;
        }
        ((FooterRecyclerViewAdapter) adapter).addHeaderView(headerView);
    }

    /**
     * Deprecated  remove this method.
     */
    @Deprecated
    public static void setFooterView(RecyclerView recyclerView, View footerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // setFooterView do nothing when the Adapter not instanceof FooterRecyclerViewAdapter
        if (adapter == null || !(adapter instanceof FooterRecyclerViewAdapter)) {
            return;
        }
        FooterRecyclerViewAdapter recyclerViewAdapter = (FooterRecyclerViewAdapter) adapter;
        // Removal is tried only when at least one footer is present, so with no footers the call
        // goes straight to addFooterView.
        if (recyclerViewAdapter.getFooterViewsCount() > 0) {
            recyclerViewAdapter.removeFooterView();
        }
        recyclerViewAdapter.addFooterView(footerView);
    }

    public static void removeFooterView(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // removeFooterView do nothing when the Adapter not instanceof FooterRecyclerViewAdapter
        if (adapter == null || !(adapter instanceof FooterRecyclerViewAdapter)) {
            return;
        }
        FooterRecyclerViewAdapter recyclerViewAdapter = (FooterRecyclerViewAdapter) adapter;
        if (recyclerViewAdapter.getFooterViewsCount() > 0)
            recyclerViewAdapter.removeFooterView();
    }

    public static void removeHeaderView(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || !(adapter instanceof FooterRecyclerViewAdapter)) {
            return;
        }
        FooterRecyclerViewAdapter recyclerViewAdapter = (FooterRecyclerViewAdapter) adapter;
        if (recyclerViewAdapter.getHeaderViewsCount() > 0) {
            // Passes the adapter's own getHeaderView result back to removeHeaderView, and only
            // when the count shows a header exists.
            recyclerViewAdapter.removeHeaderView(recyclerViewAdapter.getHeaderView());
        }
    }

    /**
     * 用于获取正确的点击位置
     */
    public static int getLayoutPosition(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Without a FooterRecyclerViewAdapter there are no headers to skip, so the raw layout
        // position is returned.
        if (adapter == null || !(adapter instanceof FooterRecyclerViewAdapter)) return holder.getLayoutPosition();
        FooterRecyclerViewAdapter recyclerViewAdapter = (FooterRecyclerViewAdapter) adapter;
        int headerViewsCount = recyclerViewAdapter.getHeaderViewsCount();
        if (headerViewsCount > 0) {
            // For example, with 2 headers, layout position 5 gives 3, and a header row at position
            // 1 gives -1.
            return holder.getLayoutPosition() - headerViewsCount;
        }
        return holder.getLayoutPosition();
    }

    /**
     * 用于获取正确的点击位置
     */
    public static int getAdapterPosition(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || !(adapter instanceof FooterRecyclerViewAdapter)) return holder.getAdapterPosition();
        FooterRecyclerViewAdapter recyclerViewAdapter = (FooterRecyclerViewAdapter) adapter;
        int headerViewsCount = recyclerViewAdapter.getHeaderViewsCount();
        if (headerViewsCount > 0) {
            // This is the same shift as getLayoutPosition, applied to the adapter position: 2
            // headers and adapter position 4 give 2.
            return holder.getAdapterPosition() - headerViewsCount;
        }
        return holder.getAdapterPosition();
    }
}
