/*
 * Connects each annotated view field of AddTimerFragment to the view with the matching id inside
 * the inflated layout, and unbind releases those references. The constructor must run before the
 * fragment touches its views, and unbind may be called only once per binding.
 */
package com.galdavel.fragrance.frament.fragrance.bluetooth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdavel.fragrance.R;
import com.galdavel.fragrance.view.seek.BubbleSeekBar;
import com.galdavel.fragrance.view.title.TitleBar;
import com.galdavel.fragrance.view.wheel.WheelView;

public class AddTimerFragment_ViewBinding implements Unbinder {
  private AddTimerFragment target;

  @UiThread
  public AddTimerFragment_ViewBinding(AddTimerFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from the source
    // layout or the view has a different type, so layout and field types must stay in step.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // Uses the untyped lookup because the field is declared as a plain View.
    target.fragranceTimesView = Utils.findRequiredView(source, R.id.fragrance_times_view, "field 'fragranceTimesView'");
    target.nickname = Utils.findRequiredViewAsType(source, R.id.timer_nickname, "field 'nickname'", EditText.class);
    target.seekbarRun = Utils.findRequiredViewAsType(source, R.id.seekbar_run, "field 'seekbarRun'", BubbleSeekBar.class);
    target.seekbarSuspend = Utils.findRequiredViewAsType(source, R.id.seekbar_suspend, "field 'seekbarSuspend'", BubbleSeekBar.class);
    target.wheelWeek = Utils.findRequiredViewAsType(source, R.id.wheel_week, "field 'wheelWeek'", WheelView.class);
    target.openHour = Utils.findRequiredViewAsType(source, R.id.wheel_open_hour, "field 'openHour'", WheelView.class);
    target.openMinute = Utils.findRequiredViewAsType(source, R.id.wheel_open_minute, "field 'openMinute'", WheelView.class);
    target.closeHour = Utils.findRequiredViewAsType(source, R.id.wheel_close_hour, "field 'closeHour'", WheelView.class);
    target.closeMinute = Utils.findRequiredViewAsType(source, R.id.wheel_close_minute, "field 'closeMinute'", WheelView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTimerFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, since target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views; the fragment must not use them after unbinding.
    target.titleBar = null;
    target.fragranceTimesView = null;
    target.nickname = null;
    target.seekbarRun = null;
    target.seekbarSuspend = null;
    target.wheelWeek = null;
    target.openHour = null;
    target.openMinute = null;
    target.closeHour = null;
    target.closeMinute = null;
    target.textView = null;
  }
}
