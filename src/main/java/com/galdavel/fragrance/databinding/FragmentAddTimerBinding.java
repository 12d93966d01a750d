/*
 * Declares the abstract binding for the add-timer layout, holding fourteen views. These are five
 * WheelView pickers, two BubbleSeekBar sliders, five text labels, a nickname EditText and a
 * TitleBar. It declares no bindable values, so callers use it only to reach the views. The static
 * inflate and bind methods pass the fragment_add_timer layout id to the base class, which creates
 * the concrete binding.
 */
package com.galdavel.fragrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdavel.fragrance.R;
import com.galdavel.fragrance.weight.view.seek.BubbleSeekBar;
import com.dalnevik.commons.view.title.TitleBar;
import com.dalnevik.commons.view.wheelview.WheelView;

public abstract class FragmentAddTimerBinding extends ViewDataBinding {
  /**
   * Each view field is final, set once in the constructor and marked non-null.
   */
  @NonNull
  public final WheelView closeHour;

  @NonNull
  public final WheelView closeMinute;

  @NonNull
  public final TextView closeTime;

  @NonNull
  public final WheelView openHour;

  @NonNull
  public final WheelView openMinute;

  @NonNull
  public final TextView openTime;

  @NonNull
  public final TextView operatingHours;

  @NonNull
  public final TextView pauseTime;

  @NonNull
  public final BubbleSeekBar seekRun;

  @NonNull
  public final BubbleSeekBar seekSuspend;

  @NonNull
  public final EditText timerNickname;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final WheelView wheelWork;

  @NonNull
  public final TextView workDay;

  /**
   * The view parameters arrive in alphabetical order of field name, not layout order, and the
   * concrete class maps each one from its slot.
   */
  protected FragmentAddTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WheelView closeHour, WheelView closeMinute, TextView closeTime, WheelView openHour,
      WheelView openMinute, TextView openTime, TextView operatingHours, TextView pauseTime,
      BubbleSeekBar seekRun, BubbleSeekBar seekSuspend, EditText timerNickname, TitleBar titleBar,
      WheelView wheelWork, TextView workDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeHour = closeHour;
    this.closeMinute = closeMinute;
    this.closeTime = closeTime;
    this.openHour = openHour;
    this.openMinute = openMinute;
    this.openTime = openTime;
    this.operatingHours = operatingHours;
    this.pauseTime = pauseTime;
    this.seekRun = seekRun;
    this.seekSuspend = seekSuspend;
    this.timerNickname = timerNickname;
    this.titleBar = titleBar;
    this.wheelWork = wheelWork;
    this.workDay = workDay;
  }

  /**
   * Uses the default component from DataBindingUtil.
   */
  @NonNull
  public static FragmentAddTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step; attachToRoot decides whether the view joins root.
    return ViewDataBinding.<FragmentAddTimerBinding>inflateInternal(inflater, R.layout.fragment_add_timer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentAddTimerBinding>inflateInternal(inflater, R.layout.fragment_add_timer, null, false, component);
  }

  @NonNull
  public static FragmentAddTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddTimerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast relies on it being a fragment_add_timer view.
    return (FragmentAddTimerBinding)bind(component, view, R.layout.fragment_add_timer);
  }
}
