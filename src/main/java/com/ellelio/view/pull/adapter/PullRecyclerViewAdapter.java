package com.ellelio.view.pull.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * The footer adapter of a pull list whose refresh header counts as one more leading row.
 */
public class PullRecyclerViewAdapter extends FooterRecyclerViewAdapter {
    public PullRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        super(innerAdapter);
    }
}
