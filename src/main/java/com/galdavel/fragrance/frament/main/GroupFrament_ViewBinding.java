/*
 * Copies the title bar, refresh layout and list views from the inflated layout into GroupFrament's
 * fields by id when constructed, and clears those fields again on unbind.
 */
package com.galdavel.fragrance.frament.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellelio.view.pull.recycler.FooterRecyclerView;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.view.title.TitleBar;

public class GroupFrament_ViewBinding implements Unbinder {
  private GroupFrament target;

  @UiThread
  public GroupFrament_ViewBinding(GroupFrament target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // layout ids and field types must stay in step.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", FooterRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupFrament target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.swipeRefresh = null;
    target.recyclerView = null;
  }
}
