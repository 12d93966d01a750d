/*
 * Wraps another RecyclerView adapter, placing the headers first, then the inner items shifted by
 * the header count, then at most one footer. Headers and footer get view types from fixed negative
 * values, which onCreateViewHolder maps back to the stored views; all other types and all binding
 * go to the inner adapter. An observer on the inner adapter re-sends its change notices with
 * positions shifted by the header count, keeping this adapter in step.
 */
package com.ellelio.view.pull.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ellelio.view.pull.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter with header views before its items and one footer view after them; item clicks
 * report the inner adapter's position.
 */
public class FooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header i gets type MIN_VALUE + i, so its view is found again by subtracting TYPE_HEADER; the
     * second header, for example, is MIN_VALUE + 1.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1000;

    private final RecyclerView.Adapter innerAdapter;
    private final List<View> headerViews = new ArrayList<>();
    private View footerView;
    private OnItemClickListener onItemClickListener;

    public FooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Inner position p sits at p + headers here: with 2 headers, inner items 0..2
                // changing become positions 2..4.
                notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + getHeaderViewsCount(), toPosition + getHeaderViewsCount());
            }
        });
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        // Adding a header shifts every later position, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    public void removeHeaderView(View view) {
        headerViews.remove(view);
        notifyDataSetChanged();
    }

    /**
     * Only the first header, or null when there is none.
     */
    public View getHeaderView() {
        return headerViews.isEmpty() ? null : headerViews.get(0);
    }

    public int getHeaderViewsCount() {
        return headerViews.size();
    }

    public void addFooterView(View view) {
        // Replaces any earlier footer; there is at most one.
        footerView = view;
        notifyDataSetChanged();
    }

    public void removeFooterView() {
        footerView = null;
        notifyDataSetChanged();
    }

    public View getFooterView() {
        return footerView;
    }

    public int getFooterViewsCount() {
        return footerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return getHeaderViewsCount() + innerAdapter.getItemCount() + getFooterViewsCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderViewsCount();
        // With 2 headers and 3 inner items, positions 0 and 1 are headers, 2..4 map to inner 0..2,
        // and 5 is the footer when one is set.
        if (position < headers) return TYPE_HEADER + position;
        if (position >= headers + innerAdapter.getItemCount()) return TYPE_FOOTER;
        return innerAdapter.getItemViewType(position - headers);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + getHeaderViewsCount()) {
            // The stored header view itself backs the holder; no new view is inflated.
            return new RecyclerView.ViewHolder(headerViews.get(viewType - TYPE_HEADER)) { };
        }
        if (viewType == TYPE_FOOTER) {
            return new RecyclerView.ViewHolder(footerView) { };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final int inner = position - getHeaderViewsCount();
        // Header and footer holders are skipped; their views are shown as given.
        if (inner < 0 || inner >= innerAdapter.getItemCount()) return;
        innerAdapter.onBindViewHolder(holder, inner);
        if (onItemClickListener != null) {
            // A new listener is set on each bind. At click time it reads the holder's current
            // adapter position minus the header count, so it reports the inner position even after
            // items shift.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition() - getHeaderViewsCount());
                }
            });
        }
    }
}
