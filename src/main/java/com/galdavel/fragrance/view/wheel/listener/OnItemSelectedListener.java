package com.galdavel.fragrance.view.wheel.listener;

/**
 * Wheel item selected listener interface.
 */
public interface OnItemSelectedListener {
    /**
     * Callback method to be invoked when current item changed
     * 当item改变的时候调用
     *
     * @param index the current item index
     */
    void onItemSelected(int index);
}
