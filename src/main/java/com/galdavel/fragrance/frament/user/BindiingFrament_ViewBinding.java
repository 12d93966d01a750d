/*
 * Connects BindiingFrament's @BindView fields and @OnClick handler to the views of an inflated
 * layout. The constructor looks up each view by id, assigns it to the target's field, and routes
 * clicks on the region row, the send button and the bind button to target.onClick. unbind reverses
 * this by clearing the target's fields and the three click listeners, and it may be called only
 * once.
 */
package com.galdavel.fragrance.frament.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdavel.fragrance.R;
import com.galdavel.fragrance.view.title.TitleBar;

public class BindiingFrament_ViewBinding implements Unbinder {
  private BindiingFrament target;

  /**
   * These references to the click-wired views are kept only so unbind can remove their listeners.
   */
  private View regionAreaClickView;
  private View btnSendVerticalView;
  private View btnBindingView;

  @UiThread
  public BindiingFrament_ViewBinding(final BindiingFrament target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw IllegalStateException with the given
    // description when an id is missing from the layout.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.region_area_view, "field 'regionAreaView' and method 'onClick'");
    target.regionAreaView = view;
    regionAreaClickView = view;
    // DebouncingOnClickListener drops clicks that follow too closely after a previous one, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    target.editVertical = Utils.findRequiredViewAsType(source, R.id.edit_vertical, "field 'editVertical'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_vertical, "field 'btnSendVertical' and method 'onClick'");
    target.btnSendVertical = Utils.castView(view, R.id.btn_send_vertical, "field 'btnSendVertical'", Button.class);
    btnSendVerticalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textRegion = Utils.findRequiredViewAsType(source, R.id.text_region, "field 'textRegion'", TextView.class);
    // btn_binding has no field, only the click handler, so only the reference used to remove its
    // listener is kept.
    view = Utils.findRequiredView(source, R.id.btn_binding, "method 'onClick'");
    btnBindingView = view;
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
    BindiingFrament target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.regionAreaView = null;
    target.editPhone = null;
    target.editEmail = null;
    target.editVertical = null;
    target.btnSendVertical = null;
    target.textRegion = null;

    regionAreaClickView.setOnClickListener(null);
    regionAreaClickView = null;
    btnSendVerticalView.setOnClickListener(null);
    btnSendVerticalView = null;
    btnBindingView.setOnClickListener(null);
    btnBindingView = null;
  }
}
