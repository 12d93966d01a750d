/*
 * Serves a list's elements as wheel items by index; positions outside the list give null, which
 * WheelView skips when drawing rows beyond the ends.
 */
package com.dalnevik.commons.view.wheelview.adapter;

import java.util.List;

/**
 * Wheel items from a list, shown with toString().
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int indexOf(T object) {
        return items.indexOf(object);
    }
}
