package com.galdavel.fragrance.view.wheel.adapter;

/**
 * commons' NumericWheelAdapter (the same adapter) under the older adapter interface.
 */
public class NumericWheelAdapter extends com.dalnevik.commons.view.wheelview.adapter.NumericWheelAdapter implements WheelAdapter<String> {

    public NumericWheelAdapter(int minValue, int maxValue) {
        super(minValue, maxValue);
    }
}
