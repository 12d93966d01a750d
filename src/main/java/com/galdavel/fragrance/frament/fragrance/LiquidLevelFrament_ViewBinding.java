/*
 * Looks up the four views of LiquidLevelFrament by id inside a source view and stores them in its
 * fields, then sets them back to null on unbind.
 */
package com.galdavel.fragrance.frament.fragrance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdavel.fragrance.R;
import com.galdavel.fragrance.view.fragrance.EquipmentDetailsView;
import com.galdavel.fragrance.view.liquid.WaveView;
import com.galdavel.fragrance.view.title.TitleBar;

public class LiquidLevelFrament_ViewBinding implements Unbinder {
  private LiquidLevelFrament target;

  @UiThread
  public LiquidLevelFrament_ViewBinding(LiquidLevelFrament target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is of another type; the quoted field
    // name appears in the error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.equipmentDetailsView = Utils.findRequiredViewAsType(source, R.id.equipment_details, "field 'equipmentDetailsView'", EquipmentDetailsView.class);
    target.waterWave = Utils.findRequiredViewAsType(source, R.id.water_wave, "field 'waterWave'", WaveView.class);
    target.groupLituid = Utils.findRequiredViewAsType(source, R.id.group_lituid, "field 'groupLituid'", RadioGroup.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LiquidLevelFrament target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding counts as unbound even if a field reset fails.
    this.target = null;

    target.titleBar = null;
    target.equipmentDetailsView = null;
    target.waterWave = null;
    target.groupLituid = null;
  }
}
