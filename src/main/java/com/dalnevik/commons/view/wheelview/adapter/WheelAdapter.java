package com.dalnevik.commons.view.wheelview.adapter;

/**
 * Wheel adapter
 */
public interface WheelAdapter<T> {
    /**
     * 返回数据的个数
     */
    int getItemsCount();

    /**
     * 返回给定索引的item
     */
    T getItem(int position);

    /**
     * 返回给定item的索引
     */
    int indexOf(T object);
}
