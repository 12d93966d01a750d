/*
 * Holds typed references to the views of the fragment_ble_search layout, an Integer show input and
 * a click listener, and provides factories for that layout. The inflate overloads inflate
 * R.layout.fragment_ble_search through inflateInternal. The bind overloads wrap a view that is
 * already inflated. The returned subclass maps show and the listener onto the tips text and the
 * turn-on view. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads.
 */
package com.galdavel.fragrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdavel.fragrance.R;
import com.dalnevik.commons.view.title.TitleBar;

public abstract class FragmentBleSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView bleTips;

  /**
   * The layout's root view. Unlike the other layouts' roots, it is exposed as a public field.
   */
  @NonNull
  public final LinearLayout fragmentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout scanView;

  @NonNull
  public final FrameLayout tipsView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView turnOn;

  /**
   * Selects the text of the tips and turn-on views. Only the value 1 selects the first pair of
   * strings. Any other value, including null, selects the second pair.
   */
  @Bindable
  protected Integer mShow;

  /**
   * Listener that the subclass attaches to the turn-on view only.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * recyclerView, scanView, tipsView and titleBar are located here but receive no values in the
   * subclass's binding pass.
   */
  protected FragmentBleSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bleTips, LinearLayout fragmentView, RecyclerView recyclerView, LinearLayout scanView,
      FrameLayout tipsView, TitleBar titleBar, TextView turnOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bleTips = bleTips;
    this.fragmentView = fragmentView;
    this.recyclerView = recyclerView;
    this.scanView = scanView;
    this.tipsView = tipsView;
    this.titleBar = titleBar;
    this.turnOn = turnOn;
  }

  /**
   * Implementations mark the binding dirty and schedule a rebind, so the texts change on the next
   * pass.
   */
  public abstract void setShow(@Nullable Integer Show);

  @Nullable
  public Integer getShow() {
    return mShow;
  }

  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * A non-null root with attachToRoot false supplies layout params only, following LayoutInflater
   * rules.
   */
  @NonNull
  public static FragmentBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBleSearchBinding>inflateInternal(inflater, R.layout.fragment_ble_search, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout params apply.
   */
  @NonNull
  public static FragmentBleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBleSearchBinding>inflateInternal(inflater, R.layout.fragment_ble_search, null, false, component);
  }

  /**
   * Wraps an existing fragment_ble_search view tree using the default component.
   */
  public static FragmentBleSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBleSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBleSearchBinding)bind(component, view, R.layout.fragment_ble_search);
  }
}
