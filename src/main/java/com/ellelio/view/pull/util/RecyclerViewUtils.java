/*
 * Turns a holder's layout position into a data index when the adapter is a
 * PullRecyclerViewAdapter, and otherwise returns it unchanged.
 */
package com.ellelio.view.pull.util;

import android.support.v7.widget.RecyclerView;

import com.ellelio.view.pull.adapter.PullRecyclerViewAdapter;

public class RecyclerViewUtils {
    public static int getLayoutPosition(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || !(adapter instanceof PullRecyclerViewAdapter)) return holder.getLayoutPosition();

        PullRecyclerViewAdapter recyclerViewAdapter = (PullRecyclerViewAdapter) adapter;
        int headerViewsCount = recyclerViewAdapter.getHeaderViewsCount();
        if (headerViewsCount > 0) {
            // Skips one row more than the header count, so 2 headers and position 5 give 2; with
            // no headers nothing is subtracted.
            return holder.getLayoutPosition() - (headerViewsCount + 1);
        }
        return holder.getLayoutPosition();
    }

}
