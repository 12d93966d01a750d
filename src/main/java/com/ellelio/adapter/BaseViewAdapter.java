/*
 * Backs a ListView-style adapter with a list in which each row is itself the subclass's view type
 * V, with no separate holder. getView creates a V through initView() only when no row is offered
 * for reuse, casts it to View, and then binds the item through the five-argument initView. Each
 * edit to dateList is followed by notifyDataSetChanged so the list redraws.
 */
package com.ellelio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseViewAdapter<T, V> extends BaseAdapter {
    protected Context mContext;
    protected List<T> dateList = new ArrayList<>();
    private OnDataCountListener listener;

    public BaseViewAdapter(Context mContext, OnDataCountListener listener) {
        this.mContext = mContext;
        this.listener = listener;
    }

    public BaseViewAdapter(Context context) {
        this(context, null);
    }

    @Override
    public int getCount() {
        return dateList.size();
    }

    @Override
    public T getItem(int position) {
        return dateList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions and shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        V view;
        if (convertView == null) {
            view = initView();
            // V must be a View subclass for this cast to succeed, since the generic type V carries
            // no bound.
            convertView = (View) view;
        } else {
            // A recycled row is assumed to be one this adapter created, so it is cast straight
            // back to V.
            view = (V) convertView;
        }
        initView(view, position, convertView, parent, getItem(position));
        return convertView;
    }

    public abstract V initView();

    public abstract void initView(V v, int position, View convertView, ViewGroup parent, T item);

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public void addAll(Collection<T> collection) {
        dateList.addAll(collection);
        notifyDataSetChanged();
    }

    public void addAll(int location, Collection<T> collection) {
        dateList.addAll(location, collection);
        notifyDataSetChanged();
    }

    public void add(T item) {
        dateList.add(item);
        notifyDataSetChanged();
    }

    public void add(int location, T item) {
        dateList.add(location, item);
        notifyDataSetChanged();
    }

    public void clean() {
        dateList.clear();
        notifyDataSetChanged();
    }

    public void remove(T item) {
        dateList.remove(item);
        notifyDataSetChanged();
    }

    public void remove(int location) {
        dateList.remove(location);
        notifyDataSetChanged();
    }


    public List<T> getDateList() {
        return dateList;
    }

    public interface OnDataCountListener {
        void onCount(int count);
    }
}
