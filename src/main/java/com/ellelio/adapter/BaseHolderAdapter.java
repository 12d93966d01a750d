/*
 * Gives ListView-style adapters a list-backed base that builds each row once, keeps a holder
 * object in the row's tag and rebinds that holder when the row is reused. Subclasses supply
 * getRawView to inflate a row, initHolder to build the holder from it and initView to bind an
 * item. getView calls all three in that order for a new row, and only initView for a recycled one.
 * Every data method edits dataList and then calls notifyDataSetChanged, which also reports the new
 * count to the optional listener.
 */
package com.ellelio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseHolderAdapter<T, H> extends BaseAdapter {
    protected Context context;
    protected List<T> dataList = new ArrayList<>();
    private OnDataCountListener listener;

    public BaseHolderAdapter(Context context, OnDataCountListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public BaseHolderAdapter(Context context) {
        this(context, null);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // The listener sees the size after the change, so clear() on five items reports 0. The
        // listener is null when the one-argument constructor is used.
        if (listener != null)
            listener.onCount(getCount());
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        View view;
        if (convertView == null) {
            view = getRawView(context, parent);
            holder = initHolder(view);
            // Storing the holder in the tag is what lets the else branch get it back when this row
            // returns as convertView.
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (H) convertView.getTag();
        }
        initView(holder, position, view, parent, getItem(position));
        return view;
    }

    /**
     * 初始化视图
     *
     * @param context
     * @param parent
     * @return
     */
    public abstract View getRawView(Context context, ViewGroup parent);

    public abstract H initHolder(View view);

    /**
     * 数据绑定操作
     *
     * @param holder
     * @param position
     * @param view
     * @param parent
     * @param item
     */
    public abstract void initView(H holder, int position, View view,
                                  ViewGroup parent, T item);

    public void setOnCountListener(OnDataCountListener listener) {
        this.listener = listener;
    }

    public interface OnDataCountListener {
        void onCount(int count);
    }

    /**
     * 包装Toast
     *
     * @param mess
     */
    protected void displayToast(String mess) {
        Toast.makeText(context, mess, Toast.LENGTH_SHORT).show();
    }

    public void addData(List<T> data) {
        this.dataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole content in place, so dataList keeps its identity and a list obtained from
     * getDataList sees the new items.
     */
    public void addCleanData(List<T> data) {
        this.dataList.clear();
        this.dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(T t) {
        this.dataList.add(t);
        notifyDataSetChanged();
    }

    public void addData(int position, T t) {
        this.dataList.add(position, t);
        notifyDataSetChanged();
    }

    public void addData(int position, List<T> data) {
        this.dataList.addAll(position, data);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        this.dataList.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        this.dataList.clear();
        notifyDataSetChanged();
    }


    public void remove(T t) {
        this.dataList.remove(t);
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return dataList;
    }
}
