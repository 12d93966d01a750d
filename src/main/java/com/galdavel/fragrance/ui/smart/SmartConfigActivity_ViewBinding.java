/*
 * Binds SmartConfigActivity's annotated view fields and its image_bank click handler, which
 * ButterKnife.bind sets up in onCreate. The constructor looks up each required view by id under
 * the given root and attaches a debouncing listener that forwards clicks to onClick. unbind undoes
 * this once, clearing the fields and detaching the listener.
 */
package com.galdavel.fragrance.ui.smart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdavel.fragrance.R;
import com.galdavel.fragrance.view.progres.CircularProgressBar;

public class SmartConfigActivity_ViewBinding implements Unbinder {
  private SmartConfigActivity target;

  /**
   * Keeps the clicked view so unbind can remove its listener.
   */
  private View view2131296471;

  @UiThread
  public SmartConfigActivity_ViewBinding(SmartConfigActivity target) {
    // Uses the window's decor view as the root, so ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartConfigActivity_ViewBinding(final SmartConfigActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.wifiSsid = Utils.findRequiredViewAsType(source, R.id.wifi_ssid, "field 'wifiSsid'", TextView.class);
    target.stepOne = Utils.findRequiredViewAsType(source, R.id.step_one, "field 'stepOne'", TextView.class);
    target.cbPassword = Utils.findRequiredViewAsType(source, R.id.cb_password, "field 'cbPassword'", CheckBox.class);
    target.editPassWord = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassWord'", EditText.class);
    target.progressSmart = Utils.findRequiredViewAsType(source, R.id.progress_smart, "field 'progressSmart'", CircularProgressBar.class);
    target.btnSmartConfig = Utils.findRequiredViewAsType(source, R.id.btn_smart_config, "field 'btnSmartConfig'", Button.class);
    target.groupMode = Utils.findRequiredViewAsType(source, R.id.group_mode, "field 'groupMode'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.image_bank, "method 'onClick'");
    view2131296471 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before it calls doClick.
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
    SmartConfigActivity target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.wifiSsid = null;
    target.stepOne = null;
    target.cbPassword = null;
    target.editPassWord = null;
    target.progressSmart = null;
    target.btnSmartConfig = null;
    target.groupMode = null;

    view2131296471.setOnClickListener(null);
    view2131296471 = null;
  }
}
