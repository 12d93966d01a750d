package com.ellelio.view.pull.interfaces;

import android.view.View;

/**
 * A tap on a list item; position counts the items without header views.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
