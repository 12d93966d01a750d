package com.galdavel.fragrance.view.wheel.adapter;

import java.util.List;

/**
 * commons' ArrayWheelAdapter (the same adapter) under the older adapter interface.
 */
public class ArrayWheelAdapter<T> extends com.dalnevik.commons.view.wheelview.adapter.ArrayWheelAdapter<T> implements WheelAdapter<T> {

    public ArrayWheelAdapter(List<T> items) {
        super(items);
    }
}
