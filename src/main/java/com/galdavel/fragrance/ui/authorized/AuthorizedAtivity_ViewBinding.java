/*
 * Connects AuthorizedAtivity's five @BindView fields to their views and clears them again. Each
 * lookup goes through findRequiredViewAsType with a description of the field, so every id must be
 * present in the source view with the expected type.
 */
package com.galdavel.fragrance.ui.authorized;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdavel.fragrance.R;

public class AuthorizedAtivity_ViewBinding implements Unbinder {
  private AuthorizedAtivity target;

  @UiThread
  public AuthorizedAtivity_ViewBinding(AuthorizedAtivity target) {
    // Uses the window's decor view as the search root, which contains the layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorizedAtivity_ViewBinding(AuthorizedAtivity target, View source) {
    // Kept so unbind knows whose fields to clear.
    this.target = target;

    target.fragranceName = Utils.findRequiredViewAsType(source, R.id.fragrance_name, "field 'fragranceName'", TextView.class);
    target.areaCode = Utils.findRequiredViewAsType(source, R.id.area_code, "field 'areaCode'", TextView.class);
    target.timeGrid = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'timeGrid'", GridView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.groupAccount = Utils.findRequiredViewAsType(source, R.id.group_account, "field 'groupAccount'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizedAtivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer holds those views.
    target.fragranceName = null;
    target.areaCode = null;
    target.timeGrid = null;
    target.editPhone = null;
    target.groupAccount = null;
  }
}
