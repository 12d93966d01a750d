/*
 * Attaches the fragment's titleBar and editNickName fields to views found in the given layout, and
 * clears them again on unbind. Utils.findRequiredViewAsType fails with an exception naming the
 * field when a view is missing or has the wrong type.
 */
package com.galdavel.fragrance.frament.fragrance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdavel.fragrance.R;
import com.galdavel.fragrance.view.title.TitleBar;

public class FragranceNickNameFrament_ViewBinding implements Unbinder {
    private FragranceNickNameFrament target;

    @UiThread
    public FragranceNickNameFrament_ViewBinding(FragranceNickNameFrament target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.editNickName = Utils.findRequiredViewAsType(source, R.id.edit_nick_name, "field 'editNickName'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragranceNickNameFrament target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.editNickName = null;
    }
}
