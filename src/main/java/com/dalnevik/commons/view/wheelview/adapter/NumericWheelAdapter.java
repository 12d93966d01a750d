/*
 * Produces the integers minValue to maxValue as zero-padded strings, mapping position p to
 * minValue + p, and maps such text back to a position.
 */
package com.dalnevik.commons.view.wheelview.adapter;

import java.util.Locale;

/**
 * Wheel items minValue..maxValue, shown with two digits (09, 10, ...).
 */
public class NumericWheelAdapter implements WheelAdapter<String> {
    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public String getItem(int position) {
        // Locale.US keeps ASCII digits; for example, min 5 and position 4 give "09".
        return position >= 0 && position < getItemsCount() ? String.format(Locale.US, "%02d", minValue + position) : null;
    }

    @Override
    public int indexOf(String object) {
        try {
            // For example, "09" with min 5 gives 4; text that is not an integer gives -1.
            return Integer.parseInt(object) - minValue;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
