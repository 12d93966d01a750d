package com.galdavel.fragrance.view.wheel.adapter;

/**
 * Wheel adapter
 */
public interface WheelAdapter<T> {

    /**
     * 返回数据的个数
     * Gets items count
     *
     * @return the count of wheel items
     */
    public int getItemsCount();

    /**
     * 返回给定索引的item
     * Gets a wheel item by index.
     *
     * @param position the item index
     * @return the wheel item
     */
    public T getItem(int position);

    /**
     * 返回给定item的索引
     * Gets the index of the given item.
     *
     * @param object the wheel item
     * @return the item index
     */
    public int indexOf(T object);
}
