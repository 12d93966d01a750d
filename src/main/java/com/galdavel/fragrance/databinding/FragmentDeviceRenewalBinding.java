/*
 * Abstract binding for the device-renewal layout. It exposes a title bar, a vertical swipe-refresh
 * container with its RecyclerView, and two text views that receive a click listener. Two bindable
 * variables, a click listener and a Boolean show flag, are set through abstract setters that the
 * concrete subclass implements to schedule a rebind. Static factories inflate
 * R.layout.fragment_device_renewal or bind an existing view, and return the subclass the library
 * selects.
 */
package com.galdavel.fragrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdavel.fragrance.R;
import com.dalnevik.commons.view.VerticalSwipeRefreshLayout;
import com.dalnevik.commons.view.title.TitleBar;

public abstract class FragmentDeviceRenewalBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivCancel;

  @NonNull
  public final TextView ivConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VerticalSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The subclass sets this on both ivCancel and ivConfirm, so onClick must check which view fired.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Nullable; the subclass treats null as false, which hides the cancel and confirm views.
   */
  @Bindable
  protected Boolean mShow;

  /**
   * Views arrive already cast from the subclass's slot array; this class only stores them.
   */
  protected FragmentDeviceRenewalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivCancel, TextView ivConfirm, RecyclerView recyclerView,
      VerticalSwipeRefreshLayout swipeRefresh, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.ivConfirm = ivConfirm;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
  }

  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * Implementations store the value first, then mark it dirty and request a rebind.
   */
  public abstract void setShow(@Nullable Boolean Show);

  @Nullable
  public Boolean getShow() {
    return mShow;
  }

  @NonNull
  public static FragmentDeviceRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Form that takes an explicit component; the default-component overloads delegate to this one.
    return ViewDataBinding.<FragmentDeviceRenewalBinding>inflateInternal(inflater, R.layout.fragment_device_renewal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceRenewalBinding>inflateInternal(inflater, R.layout.fragment_device_renewal, null, false, component);
  }

  public static FragmentDeviceRenewalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceRenewalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_device_renewal.
    return (FragmentDeviceRenewalBinding)bind(component, view, R.layout.fragment_device_renewal);
  }
}
