package com.ellelio.view.pull.interfaces;

/**
 * Called when a list reaches its end and more items may be loaded.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
