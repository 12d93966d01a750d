/*
 * Declares the typed handle for the search-device layout: final references to a cancel text, a
 * search box, a filter icon, a list and a pull-to-refresh container, one bindable click listener,
 * and static entry points that inflate the layout or attach to an existing view. setClick is
 * abstract so a concrete subclass decides how the listener reaches the views, while getClick
 * returns the stored field. Every overload ends in a ViewDataBinding helper called with
 * R.layout.fragment_search_device, and the default component is used when none is passed.
 */
package com.galdavel.fragrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galdavel.fragrance.R;

public abstract class FragmentSearchDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * May be null; only the concrete setter passes a change on to the views.
   */
  @Bindable
  protected OnClickListener mClick;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register;
   * the five views arrive already resolved.
   */
  protected FragmentSearchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, EditText etSearch, ImageView ivFilter, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.etSearch = etSearch;
    this.ivFilter = ivFilter;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setClick(@Nullable OnClickListener click);

  @Nullable
  public OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated tree detached, with no parent
    // layout params.
    return ViewDataBinding.<FragmentSearchDeviceBinding>inflateInternal(inflater, R.layout.fragment_search_device, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree.
   */
  public static FragmentSearchDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_search_device.
    return (FragmentSearchDeviceBinding)bind(component, view, R.layout.fragment_search_device);
  }
}
