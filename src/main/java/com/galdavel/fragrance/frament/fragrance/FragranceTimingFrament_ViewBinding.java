/*
 * Looks up the four views of FragranceTimingFrament by id inside a source view and stores them in
 * its fields, then sets them back to null on unbind.
 */
package com.galdavel.fragrance.frament.fragrance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellelio.view.pull.recycler.FooterRecyclerView;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.view.title.TitleBar;

/**
 * 香氛定时
 */
public class FragranceTimingFrament_ViewBinding implements Unbinder {
    private FragranceTimingFrament target;

    @UiThread
    public FragranceTimingFrament_ViewBinding(FragranceTimingFrament target, View source) {
        this.target = target;

        // findRequiredView throws when the id is not in the source view; the quoted field name
        // appears in that error message.
        target.listBack = Utils.findRequiredView(source, R.id.list_back, "field 'listBack'");
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_rerefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", FooterRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FragranceTimingFrament target = this.target;
        // Calling unbind a second time throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the state is already unbound even if a field
        // reset fails.
        this.target = null;

        target.listBack = null;
        target.titleBar = null;
        target.swipeRefresh = null;
        target.recyclerView = null;
    }
}
