/*
 * Connects GroupSettingFrament's bound field and click handler to views found in the inflated
 * layout. The constructor fills titleBar and gives eight views a DebouncingOnClickListener that
 * forwards to target.onClick. It keeps each of those views in a field so unbind can detach its
 * listener. unbind clears target first, then the title bar and every listener, so a second call
 * throws because target is already null.
 */
package com.galdavel.fragrance.frament.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdavel.fragrance.R;
import com.galdavel.fragrance.view.title.TitleBar;

public class GroupSettingFrament_ViewBinding implements Unbinder {
  private GroupSettingFrament target;

  private View view2131296710;

  private View view2131296286;

  private View view2131296593;

  private View view2131296303;

  private View view2131296727;

  private View view2131296629;

  private View view2131296323;

  private View view2131296728;

  @UiThread
  public GroupSettingFrament_ViewBinding(final GroupSettingFrament target, View source) {
    this.target = target;

    // view is reused as scratch for each lookup; the per-view fields keep the references that
    // unbind needs.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.update_name, "method 'onClick'");
    view2131296710 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before clicks are enabled again
    // on the main thread, so a quick double tap cannot open two dialogs or send the same code
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_device_view, "method 'onClick'");
    view2131296286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_device_view, "method 'onClick'");
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.batch_timing_view, "method 'onClick'");
    view2131296303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.volume_authorization_view, "method 'onClick'");
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_essential_oil, "method 'onClick'");
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_group, "method 'onClick'");
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the eight. Each bound id also has a case in onClick's switch, which is what makes
    // the tap do anything.
    view = Utils.findRequiredView(source, R.id.volume_transfer, "method 'onClick'");
    view2131296728 = view;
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
    GroupSettingFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clearing steps makes a repeat call fail at the check above instead
    // of touching fields that are already cleared.
    this.target = null;

    target.titleBar = null;

    // Removing the listeners drops each view's reference back to the fragment, so the views no
    // longer call its onClick.
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131296286.setOnClickListener(null);
    view2131296286 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296303.setOnClickListener(null);
    view2131296303 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
