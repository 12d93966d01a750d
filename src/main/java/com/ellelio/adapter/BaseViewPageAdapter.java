/*
 * Drives a ViewPager from a list, building a fresh page view for each position in instantiateItem
 * and removing it in destroyItem. Every list edit goes through notifyDataSetChanged, which arms a
 * counter. That counter makes the following getItemPosition calls report POSITION_NONE, so the
 * pager rebuilds its pages instead of keeping stale ones.
 */
package com.ellelio.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseViewPageAdapter<T,V extends View> extends PagerAdapter {
     protected List<T> dataList = new ArrayList<>();
    protected Context mConten;
    protected int mChildCount = 0;


    public BaseViewPageAdapter(Context mConten) {
        this.mConten = mConten;
    }

    public void addAll(Collection<T> collection) {
        dataList.addAll(collection);
        notifyDataSetChanged();
    }

    public void add(T item) {
        dataList.add(item);
        notifyDataSetChanged();
    }

    public void clean() {
        dataList.clear();
        notifyDataSetChanged();
    }


    public void remove(T item) {
        dataList.remove(item);
        notifyDataSetChanged();
    }

    public void remove(int location) {
        dataList.remove(location);
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // The counter is set to the new size before super runs because the pager queries
        // getItemPosition during that call. With three items, the next three queries return
        // POSITION_NONE and later ones fall back to the default.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        V view = initView();
        initView(view, position, container,dataList.get(position));
        container.addView(view);
        return view;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the view itself, which is why instantiateItem returns the view it
        // added.
        return view == object;
    }

    public abstract V initView();

    public abstract void initView(V view, int position, ViewGroup container, T t);
}
