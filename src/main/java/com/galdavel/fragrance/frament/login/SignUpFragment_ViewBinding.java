/*
 * Connects SignUpFragment's annotated fields to views in an inflated layout and sends clicks on
 * the country row and the submit button to the fragment's onClick. The constructor finds each
 * required view, assigns it to the target's field and keeps the two clickable views so that unbind
 * can detach their listeners and clear every field.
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

public class SignUpFragment_ViewBinding implements Unbinder {
    private SignUpFragment target;

    /**
     * Holds the country_region view so unbind can remove its click listener; view2131296324 does
     * the same for btn_login.
     */
    private View view2131296367;
    private View view2131296324;

    @UiThread
    public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the field if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.country_region, "field 'countryRegion' and method 'onClick'");
        target.countryRegion = view;
        view2131296367 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
        // main-thread pass, then forwards the clicked view to the fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.groupType = Utils.findRequiredViewAsType(source, R.id.group_type, "field 'groupType'", RadioGroup.class);
        target.textRegion = Utils.findRequiredViewAsType(source, R.id.text_region, "field 'textRegion'", TextView.class);
        target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
        target.verificationView = Utils.findRequiredViewAsType(source, R.id.verification_view, "field 'verificationView'", ViewStub.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
        // castView checks that the found view is a Button before assigning it.
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        view2131296324 = view;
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
        SignUpFragment target = this.target;
        // Because the first unbind nulls target, a second call throws instead of clearing fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countryRegion = null;
        target.groupType = null;
        target.textRegion = null;
        target.editAccount = null;
        target.editPassword = null;
        target.verificationView = null;
        target.btnLogin = null;

        view2131296367.setOnClickListener(null);
        view2131296367 = null;
        view2131296324.setOnClickListener(null);
        view2131296324 = null;
    }
}
