/*
 * Holds typed references to the views of the fragment_binding layout and four bindable inputs:
 * email and password flags, an AreaVo, and a click listener. The static inflate overloads inflate
 * R.layout.fragment_binding through inflateInternal. The bind overloads wrap a view that is
 * already inflated. Each path returns the subclass that turns the inputs into view state.
 * Overloads without a component argument forward to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent().
 */
package com.galdavel.fragrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdavel.fragrance.R;
import com.dalnevik.commons.bean.AreaVo;
import com.dalnevik.commons.view.title.TitleBar;

public abstract class FragmentBindingBinding extends ViewDataBinding {
  @NonNull
  public final TextView bindingNote;

  @NonNull
  public final Button btnBinding;

  @NonNull
  public final TextView countryRegion;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView verificationCode;

  /**
   * Picks between the email and phone modes of the account form. The subclass treats null as
   * false.
   */
  @Bindable
  protected Boolean mEmail;

  @Bindable
  protected Boolean mPassword;

  /**
   * Area whose code is shown after a leading plus sign in the area code text.
   */
  @Bindable
  protected AreaVo mArea;

  /**
   * One listener shared by the bind button, the country region field and the verification code
   * view.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Stores the views that the subclass has located. etCode and titleBar are exposed here but
   * receive no bound values in the subclass's binding pass.
   */
  protected FragmentBindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bindingNote, Button btnBinding, TextView countryRegion, EditText etAccount,
      EditText etCode, TitleBar titleBar, TextView verificationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindingNote = bindingNote;
    this.btnBinding = btnBinding;
    this.countryRegion = countryRegion;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.titleBar = titleBar;
    this.verificationCode = verificationCode;
  }

  /**
   * Implementations record which input changed and schedule a rebind. Views update on the next
   * binding pass, not during the call.
   */
  public abstract void setEmail(@Nullable Boolean Email);

  @Nullable
  public Boolean getEmail() {
    return mEmail;
  }

  public abstract void setPassword(@Nullable Boolean Password);

  @Nullable
  public Boolean getPassword() {
    return mPassword;
  }

  public abstract void setArea(@Nullable AreaVo Area);

  @Nullable
  public AreaVo getArea() {
    return mArea;
  }

  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * With attachToRoot false and a non-null root, the root only supplies layout params, following
   * the usual LayoutInflater rules.
   */
  @NonNull
  public static FragmentBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBindingBinding>inflateInternal(inflater, R.layout.fragment_binding, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params apply.
   */
  @NonNull
  public static FragmentBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBindingBinding>inflateInternal(inflater, R.layout.fragment_binding, null, false, component);
  }

  /**
   * Wraps an existing fragment_binding view tree using the default component.
   */
  public static FragmentBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBindingBinding)bind(component, view, R.layout.fragment_binding);
  }
}
