/*
 * Base RecyclerView holder that caches child views by id in a SparseArray, so a view found once is
 * not searched for again; subclasses look up their views in init(), which the constructor calls
 * after context and the cache are set.
 */
package com.ellelio.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * 封装adapter的ViewHolder
 *
 */
public abstract class SuperViewHolder extends RecyclerView.ViewHolder {

    protected Context context;
    private SparseArray<View> views;

    public SuperViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        views = new SparseArray<>();
        init();
    }

    public abstract void init();

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
