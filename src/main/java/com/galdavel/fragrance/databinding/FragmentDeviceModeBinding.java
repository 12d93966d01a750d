/*
 * Abstract binding for the device-mode layout. Besides exposing nine views, it declares two
 * bindable variables: an Integer mode and a shared click listener. Callers set these through
 * setMode and setClick, which the concrete subclass implements to store the value and schedule a
 * rebind; the getters only read the protected fields back. The static inflate and bind factories
 * resolve to that subclass through the library using R.layout.fragment_device_mode.
 */
package com.galdavel.fragrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdavel.fragrance.R;

public abstract class FragmentDeviceModeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox checkConfirm;

  @NonNull
  public final TextView deviceMode;

  @NonNull
  public final ImageView imageBank;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final TextView modeTips;

  @NonNull
  public final TextView powerTips;

  @NonNull
  public final TextView tvLight;

  /**
   * Nullable; the subclass unboxes null as 0 when it chooses texts and visibility.
   */
  @Bindable
  protected Integer mMode;

  /**
   * Shared by several clickable views; the View passed to onClick tells them apart.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected FragmentDeviceModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, CheckBox checkConfirm, TextView deviceMode, ImageView imageBank,
      ImageView ivMode, ImageView ivPower, TextView modeTips, TextView powerTips, TextView tvLight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.checkConfirm = checkConfirm;
    this.deviceMode = deviceMode;
    this.imageBank = imageBank;
    this.ivMode = ivMode;
    this.ivPower = ivPower;
    this.modeTips = modeTips;
    this.powerTips = powerTips;
    this.tvLight = tvLight;
  }

  /**
   * Implementations store the value before scheduling a rebind, so getMode returns the new value
   * at once, even before the views are updated.
   */
  public abstract void setMode(@Nullable Integer Mode);

  @Nullable
  public Integer getMode() {
    return mMode;
  }

  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentDeviceModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated variant that takes an explicit binding component; the non-deprecated overloads
    // delegate here with the default component.
    return ViewDataBinding.<FragmentDeviceModeBinding>inflateInternal(inflater, R.layout.fragment_device_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentDeviceModeBinding>inflateInternal(inflater, R.layout.fragment_device_mode, null, false, component);
  }

  public static FragmentDeviceModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_device_mode.
    return (FragmentDeviceModeBinding)bind(component, view, R.layout.fragment_device_mode);
  }
}
