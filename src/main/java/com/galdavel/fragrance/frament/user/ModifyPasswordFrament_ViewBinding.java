/*
 * Wires the password-change fragment to its layout: the constructor looks up the title bar and the
 * three password fields in the inflated view and stores them in the fragment's fields, and unbind
 * later sets those fields back to null. A second unbind throws.
 */
package com.galdavel.fragrance.frament.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdavel.fragrance.R;
import com.galdavel.fragrance.view.title.TitleBar;

public class ModifyPasswordFrament_ViewBinding implements Unbinder {
  private ModifyPasswordFrament target;

  @UiThread
  public ModifyPasswordFrament_ViewBinding(ModifyPasswordFrament target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested type, and the
    // quoted field name appears in that message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.currentPassword = Utils.findRequiredViewAsType(source, R.id.current_password, "field 'currentPassword'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordFrament target = this.target;
    // A second call finds target already null and throws, so the fragment's fields are cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.currentPassword = null;
    target.newPassword = null;
    target.confirmPassword = null;
  }
}
