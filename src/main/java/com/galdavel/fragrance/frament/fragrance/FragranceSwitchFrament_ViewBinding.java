/*
 * Attaches the fragment's title bar, first parameter row, switch button and status view to views
 * found in the given layout, and clears them on unbind. Each lookup through
 * Utils.findRequiredViewAsType fails with an exception naming the field when the view is missing
 * or has another type, so the layout must contain all five ids.
 */
package com.galdavel.fragrance.frament.fragrance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdavel.fragrance.R;
import com.galdavel.fragrance.view.fragrance.EquipmentDetailsView;
import com.galdavel.fragrance.view.title.TitleBar;

public class FragranceSwitchFrament_ViewBinding implements Unbinder {
    private FragranceSwitchFrament target;

    @UiThread
    public FragranceSwitchFrament_ViewBinding(FragranceSwitchFrament target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.parameterOne = Utils.findRequiredViewAsType(source, R.id.parameter_one, "field 'parameterOne'", TextView.class);
        target.contentOne = Utils.findRequiredViewAsType(source, R.id.content_one, "field 'contentOne'", TextView.class);
        target.fragranceSwitch = Utils.findRequiredViewAsType(source, R.id.fragrance_switch, "field 'fragranceSwitch'", RadioButton.class);
        target.equipmentDetailsView = Utils.findRequiredViewAsType(source, R.id.equipment_details, "field 'equipmentDetailsView'", EquipmentDetailsView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragranceSwitchFrament target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's bound fields are null, so its methods that touch them must not
        // run until it is bound again.
        target.titleBar = null;
        target.parameterOne = null;
        target.contentOne = null;
        target.fragranceSwitch = null;
        target.equipmentDetailsView = null;
    }
}
