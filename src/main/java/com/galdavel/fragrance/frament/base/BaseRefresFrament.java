/*
 * Supplies an empty onRefresh so that subclasses can override it and safely call super.
 */
package com.galdavel.fragrance.frament.base;

import android.support.v4.widget.SwipeRefreshLayout;

public class BaseRefresFrament extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    public void onRefresh() {

    }
}
