/*
 * Connects RetrievePasswordFragment's annotated fields to views in its layout and sends taps on
 * the submit button to its onClick. Each lookup fails if its id is missing from the view tree, and
 * unbind clears the fields and the listener and throws if called a second time.
 */
package com.galdavel.fragrance.frament.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdavel.fragrance.R;

public class RetrievePasswordFragment_ViewBinding implements Unbinder {
  private RetrievePasswordFragment target;

  private View view2131296324;

  @UiThread
  public RetrievePasswordFragment_ViewBinding(final RetrievePasswordFragment target,
      View source) {
    this.target = target;

    View view;
    // The region row is bound only as a field; its click listener comes from the fragment's init.
    target.countryRegion = Utils.findRequiredView(source, R.id.country_region, "field 'countryRegion'");
    target.groupType = Utils.findRequiredViewAsType(source, R.id.group_type, "field 'groupType'", RadioGroup.class);
    target.textRegion = Utils.findRequiredViewAsType(source, R.id.text_region, "field 'textRegion'", TextView.class);
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.editConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'editConfirmPassword'", EditText.class);
    target.verificationView = Utils.findRequiredViewAsType(source, R.id.verification_view, "field 'verificationView'", ViewStub.class);
    // The button is first found as a plain View so the same reference can be cast to Button for
    // the field and kept for removing the listener later.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131296324 = view;
    // After one tap reaches onClick, the debouncing listener ignores further clicks until the main
    // thread runs its re-enable step.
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
    RetrievePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind fails the check above.
    this.target = null;

    target.countryRegion = null;
    target.groupType = null;
    target.textRegion = null;
    target.editAccount = null;
    target.editPassword = null;
    target.editConfirmPassword = null;
    target.verificationView = null;
    target.btnLogin = null;

    // Detaching the listener stops the button from referencing the fragment after unbinding.
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
  }
}
