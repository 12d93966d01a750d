/*
 * Binds EquipmentFrament's swipe layout and list fields and sends clicks on five views (add_wifi,
 * add_bluetooth, qr_code, search_view and image_filter) to the fragment's onClick. Each clickable
 * view is kept in its own field only so unbind can remove its listener. unbind clears the target
 * reference, the two view fields and those five listeners.
 */
package com.galdavel.fragrance.frament.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellelio.view.pull.recycler.FooterRecyclerView;
import com.galdavel.fragrance.R;

public class EquipmentFrament_ViewBinding implements Unbinder {
    private EquipmentFrament target;

    /**
     * In order, these fields hold add_wifi, add_bluetooth, qr_code, search_view and image_filter,
     * as assigned in the constructor.
     */
    private View view2131296287;
    private View view2131296285;
    private View view2131296568;
    private View view2131296620;
    private View view2131296475;

    @UiThread
    public EquipmentFrament_ViewBinding(final EquipmentFrament target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with an exception naming the field when the layout lacks the id or
        // the view has another type.
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", FooterRecyclerView.class);
        // These views have no field in the fragment, so only the click binding is made, but the
        // lookup still fails if the id is missing.
        view = Utils.findRequiredView(source, R.id.add_wifi, "method 'onClick'");
        view2131296287 = view;
        // Each listener is debounced and forwards the clicked view, so the fragment can switch on
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_bluetooth, "method 'onClick'");
        view2131296285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qr_code, "method 'onClick'");
        view2131296568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_view, "method 'onClick'");
        view2131296620 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_filter, "method 'onClick'");
        view2131296475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EquipmentFrament target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefresh = null;
        target.recyclerView = null;

        // Detaching the listeners drops the anonymous classes' references to the fragment.
        view2131296287.setOnClickListener(null);
        view2131296287 = null;
        view2131296285.setOnClickListener(null);
        view2131296285 = null;
        view2131296568.setOnClickListener(null);
        view2131296568 = null;
        view2131296620.setOnClickListener(null);
        view2131296620 = null;
        view2131296475.setOnClickListener(null);
        view2131296475 = null;
    }
}
