/*
 * Declares the typed handle for the run-status layout: final references to nine views, two
 * bindable variables (a DeviceVo and a click listener), and static entry points that inflate the
 * layout or attach to an existing view. The setters are abstract so a concrete subclass can react
 * to a new device or listener, while the getters return the stored fields. Every inflate and bind
 * overload ends in a ViewDataBinding helper called with R.layout.fragment_run_statue, and
 * DataBindingUtil's default component is used when none is passed.
 */
package com.galdavel.fragrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdavel.fragrance.R;
import com.galdavel.fragrance.bean.device.DeviceVo;
import com.dalnevik.commons.view.title.TitleBar;

public abstract class FragmentRunStatueBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  /**
   * Typed as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View intervalView;

  @NonNull
  public final TextView ivSwitch;

  @NonNull
  public final TextView lastBootTime;

  @NonNull
  public final TextView operationIcon;

  @NonNull
  public final TextView operationLog;

  @NonNull
  public final TextView title;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTimer;

  /**
   * May be null; the concrete binding registers it so that change notifications from the device
   * cause a rebind.
   */
  @Bindable
  protected DeviceVo mDevice;

  @Bindable
  protected OnClickListener mClick;

  /**
   * _localFieldCount is the number of observable objects the subclass may watch; the views arrive
   * already resolved.
   */
  protected FragmentRunStatueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, View intervalView, TextView ivSwitch, TextView lastBootTime,
      TextView operationIcon, TextView operationLog, TextView title, TitleBar titleBar,
      TextView tvTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.intervalView = intervalView;
    this.ivSwitch = ivSwitch;
    this.lastBootTime = lastBootTime;
    this.operationIcon = operationIcon;
    this.operationLog = operationLog;
    this.title = title;
    this.titleBar = titleBar;
    this.tvTimer = tvTimer;
  }

  /**
   * Abstract so the concrete binding can register the device for change callbacks and schedule a
   * rebind.
   */
  public abstract void setDevice(@Nullable DeviceVo device);

  @Nullable
  public DeviceVo getDevice() {
    return mDevice;
  }

  public abstract void setClick(@Nullable OnClickListener click);

  @Nullable
  public OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentRunStatueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRunStatueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_run_statue, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRunStatueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRunStatueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated tree detached.
    return ViewDataBinding.<FragmentRunStatueBinding>inflateInternal(inflater, R.layout.fragment_run_statue, null, false, component);
  }

  public static FragmentRunStatueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRunStatueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_run_statue.
    return (FragmentRunStatueBinding)bind(component, view, R.layout.fragment_run_statue);
  }
}
