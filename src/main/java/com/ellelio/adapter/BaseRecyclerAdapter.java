/*
 * Wraps a list in a RecyclerView adapter and turns each list edit into the narrowest change notice
 * it can. Subclasses create holders through initHolder and bind them through the two
 * onBindItemHolder forms. A bind with payloads goes to the payload form, and one without payloads
 * falls back to the plain form. setDataList and clear redraw everything, while the add and remove
 * methods report the exact positions inserted or removed.
 */
package com.ellelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * BaseRecyclerAdapter
 */
public abstract class BaseRecyclerAdapter<T, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {
    protected Context mContext;
    private LayoutInflater mInflater;
    protected List<T> dataList = new ArrayList<>();


    public BaseRecyclerAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        return initHolder(mContext, parent);
    }


    @Override
    public void onBindViewHolder(H holder, int position) {
        onBindItemHolder(holder, position);

    }

    /**
     * 有条目更新时刷新
     *
     * @param holder
     * @param position
     * @param payloads
     */
    @Override
    public void onBindViewHolder(H holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind was requested, so the plain bind runs instead
        // of a partial update.
        if (payloads.isEmpty())
            onBindViewHolder(holder, position);
        else
            onBindItemHolder(holder, position, payloads);

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * create ViewHolder
     *
     * @param context
     * @param parent
     * @return ViewHolder
     */
    public abstract H initHolder(Context context, ViewGroup parent);

    /**
     * bind data to ViewHolder
     *
     * @param holder
     * @param position
     */
    public abstract void onBindItemHolder(H holder, int position);

    /**
     * bind data to ViewHolder (notify item)
     *
     * @param holder
     * @param position
     * @param payloads
     */
    public abstract void onBindItemHolder(H holder, int position, List<Object> payloads);

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(Collection<T> collection) {
        this.dataList.clear();
        this.dataList.addAll(collection);
        notifyDataSetChanged();
    }

    public void addAll(Collection<T> collection) {
        // The old size is read before adding because it marks where the new range starts: four
        // items plus three gives notifyItemRangeInserted(4, 3). Nothing is reported when the
        // collection adds nothing.
        int size = dataList.size();
        if (dataList.addAll(collection)) {
            notifyItemRangeInserted(size, collection.size());
        }
    }

    public void add(T item) {
        dataList.add(item);
        notifyItemInserted(dataList.size() - 1);
    }

    public void addData(int position, T t) {
        this.dataList.add(position, t);
        notifyItemInserted(position);
    }


    public void notifyItemData(T t) {
        // Finds the item by equals and takes its last occurrence, so when there are duplicates
        // only that copy is redrawn.
        notifyItemChanged(dataList.lastIndexOf(t));
    }

    public void addData(int position, List<T> data) {
        if (this.dataList.addAll(position, data)) {
            notifyItemRangeInserted(position, data.size());
        }
    }

    public void remove(int position) {
        this.dataList.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one shift up and would keep stale positions, so they are rebound.
        // Removing position 1 of five leaves four rows and marks positions 1 to 3 as changed;
        // removing the last row skips this step.
        if (position != getDataList().size()) {
            notifyItemRangeChanged(position, dataList.size() - position);
        }
    }

    public void remove(T t) {
        // Searches from the end, so of several equal items the last one is removed. An item not in
        // the list leaves everything unchanged.
        int position = dataList.lastIndexOf(t);
        if (position < 0) {
            return;
        }
        this.dataList.remove(position);
        notifyItemRemoved(position);
        if (position != getDataList().size()) {
            notifyItemRangeChanged(position, dataList.size() - position);
        }
    }

    public void clear() {
        this.dataList.clear();
        notifyDataSetChanged();
    }


}
