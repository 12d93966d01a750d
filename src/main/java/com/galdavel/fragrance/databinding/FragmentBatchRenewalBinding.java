/*
 * Holds typed references to the views of the fragment_batch_renewal layout and one bindable click
 * listener, and provides the static factories that create a binding for that layout. The inflate
 * overloads inflate R.layout.fragment_batch_renewal through ViewDataBinding.inflateInternal. The
 * bind overloads wrap a view tree that was inflated elsewhere. Both routes return the concrete
 * subclass, and only that subclass pushes mClick onto the buttons. Each overload without a
 * component argument fills in DataBindingUtil.getDefaultComponent() and forwards to the deprecated
 * overload that takes one.
 */
package com.galdavel.fragrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdavel.fragrance.R;
import com.dalnevik.commons.view.title.TitleBar;

public abstract class FragmentBatchRenewalBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final View line;

  @NonNull
  public final TextView payText;

  @NonNull
  public final TextView paymentSpecification;

  @NonNull
  public final TextView renewalNumber;

  @NonNull
  public final TextView renewalPay;

  @NonNull
  public final TextView simCardServicePrice;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNumber;

  /**
   * Listener shared by the cancel and pay buttons. It reaches the views only when it is set
   * through setClick, which marks the binding dirty so the next binding pass can apply it.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Receives views that the subclass has already located in the inflated tree and stores each one
   * once. The fields are final, so a binding never points at a different view later.
   */
  protected FragmentBatchRenewalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnPay, View line, TextView payText, TextView paymentSpecification,
      TextView renewalNumber, TextView renewalPay, TextView simCardServicePrice,
      TitleBar titleBar, TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnPay = btnPay;
    this.line = line;
    this.payText = payText;
    this.paymentSpecification = paymentSpecification;
    this.renewalNumber = renewalNumber;
    this.renewalPay = renewalPay;
    this.simCardServicePrice = simCardServicePrice;
    this.titleBar = titleBar;
    this.tvNumber = tvNumber;
  }

  /**
   * Implementations store the listener and schedule a rebind, so the buttons change on the next
   * binding pass and not at the moment of the call.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * Follows LayoutInflater rules: a non-null root with attachToRoot false supplies layout params
   * without adding the view to root.
   */
  @NonNull
  public static FragmentBatchRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBatchRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBatchRenewalBinding>inflateInternal(inflater, R.layout.fragment_batch_renewal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and with attachToRoot set to false, so no parent layout params apply
   * to the root view.
   */
  @NonNull
  public static FragmentBatchRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBatchRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBatchRenewalBinding>inflateInternal(inflater, R.layout.fragment_batch_renewal, null, false, component);
  }

  /**
   * Wraps an existing view tree as fragment_batch_renewal, using the default component.
   */
  public static FragmentBatchRenewalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBatchRenewalBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBatchRenewalBinding)bind(component, view, R.layout.fragment_batch_renewal);
  }
}
