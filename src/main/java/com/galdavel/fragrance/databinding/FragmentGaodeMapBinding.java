/*
 * Abstract binding for the fragment_gaode_map layout. It exposes a MyWebView map view, a location
 * image, the ivClose and tvDoubt text views, and a RadioGroup with two RadioButtons. It declares a
 * bindable click listener and an Integer show value, which are read through getters and written
 * through abstract setters left to a subclass. The static inflate and bind factories pass the
 * layout id to the Data Binding library, which returns the matching concrete binding.
 */
package com.galdavel.fragrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdavel.fragrance.R;
import com.galdavel.fragrance.map.MyWebView;

public abstract class FragmentGaodeMapBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final ImageView mapLocation;

  @NonNull
  public final MyWebView mapView;

  @NonNull
  public final RadioButton radioDaylight;

  @NonNull
  public final RadioGroup radioSummer;

  @NonNull
  public final RadioButton radioUtc;

  @NonNull
  public final TextView tvDoubt;

  /**
   * Nothing in this class applies the listener to a view; the subclass decides where it goes.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Nullable Integer, unlike the Boolean show of the device-renewal binding.
   */
  @Bindable
  protected Integer mShow;

  /**
   * Stores the views handed up by the subclass; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected FragmentGaodeMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivClose, ImageView mapLocation, MyWebView mapView, RadioButton radioDaylight,
      RadioGroup radioSummer, RadioButton radioUtc, TextView tvDoubt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.mapLocation = mapLocation;
    this.mapView = mapView;
    this.radioDaylight = radioDaylight;
    this.radioSummer = radioSummer;
    this.radioUtc = radioUtc;
    this.tvDoubt = tvDoubt;
  }

  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * Abstract because this class only declares the field and getter, so storing the value is left
   * to the subclass.
   */
  public abstract void setShow(@Nullable Integer Show);

  @Nullable
  public Integer getShow() {
    return mShow;
  }

  @NonNull
  public static FragmentGaodeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGaodeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the parentless variant, always with
    // R.layout.fragment_gaode_map.
    return ViewDataBinding.<FragmentGaodeMapBinding>inflateInternal(inflater, R.layout.fragment_gaode_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGaodeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGaodeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGaodeMapBinding>inflateInternal(inflater, R.layout.fragment_gaode_map, null, false, component);
  }

  public static FragmentGaodeMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGaodeMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_gaode_map.
    return (FragmentGaodeMapBinding)bind(component, view, R.layout.fragment_gaode_map);
  }
}
