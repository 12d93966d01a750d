/*
 * Butter Knife binder for EssentialOilNameFrament. The constructor finds the title bar and the
 * name field in the inflated view and stores them in the fragment. unbind() nulls those fields and
 * drops the fragment reference. findRequiredViewAsType throws if an id is missing or has the wrong
 * type, naming the field in the message.
 */
package com.galdavel.fragrance.frament.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdavel.fragrance.R;
import com.galdavel.fragrance.view.title.TitleBar;

public class EssentialOilNameFrament_ViewBinding implements Unbinder {
  private EssentialOilNameFrament target;

  @UiThread
  public EssentialOilNameFrament_ViewBinding(EssentialOilNameFrament target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EssentialOilNameFrament target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.editName = null;
  }
}
