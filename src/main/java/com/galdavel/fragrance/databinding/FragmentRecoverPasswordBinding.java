/*
 * Declares the typed handle for the recover-password layout: one final field per view the layout
 * exposes, five bindable variables (email, password and confirm flags, an area and a click
 * listener), and static entry points that either inflate the layout or attach to a view that
 * already exists. The variable setters are abstract, so a concrete subclass decides how a new
 * value reaches the views, while the getters here only return the stored field. Every inflate and
 * bind overload ends in a ViewDataBinding helper called with R.layout.fragment_recover_password,
 * and DataBindingUtil's default component is used when none is passed.
 */
package com.galdavel.fragrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdavel.fragrance.R;
import com.dalnevik.commons.bean.AreaVo;
import com.dalnevik.commons.view.title.TitleBar;

/**
 * The view fields are final and assigned once in the constructor, so one instance stays tied to a
 * single inflated view tree for its whole life.
 */
public abstract class FragmentRecoverPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox checkConfirm;

  @NonNull
  public final CheckBox checkExamine;

  @NonNull
  public final TextView countryRegion;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etConfirm;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final RadioButton radioEmail;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioPhone;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView verificationCode;

  /**
   * Held as a Boolean, not a boolean, so it can be null; the subclass setter is what marks views
   * for refresh, and assigning the field directly skips that step.
   */
  @Bindable
  protected Boolean mEmail;

  @Bindable
  protected Boolean mPassword;

  @Bindable
  protected Boolean mConfirm;

  /**
   * Holds the area shown beside the account field; null is allowed and is handled by the subclass
   * when it builds the label.
   */
  @Bindable
  protected AreaVo mArea;

  @Bindable
  protected OnClickListener mClick;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register
   * for change callbacks; the view references arrive already resolved by the subclass.
   */
  protected FragmentRecoverPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, CheckBox checkConfirm, CheckBox checkExamine, TextView countryRegion,
      EditText etAccount, EditText etCode, EditText etConfirm, EditText etPassword,
      RadioButton radioEmail, RadioGroup radioGroup, RadioButton radioPhone, TitleBar titleBar,
      TextView verificationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.checkConfirm = checkConfirm;
    this.checkExamine = checkExamine;
    this.countryRegion = countryRegion;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etConfirm = etConfirm;
    this.etPassword = etPassword;
    this.radioEmail = radioEmail;
    this.radioGroup = radioGroup;
    this.radioPhone = radioPhone;
    this.titleBar = titleBar;
    this.verificationCode = verificationCode;
  }

  /**
   * Abstract so the concrete binding can record the change and schedule a rebind; the getter below
   * only returns the last value stored.
   */
  public abstract void setEmail(@Nullable Boolean email);

  @Nullable
  public Boolean getEmail() {
    return mEmail;
  }

  public abstract void setPassword(@Nullable Boolean password);

  @Nullable
  public Boolean getPassword() {
    return mPassword;
  }

  public abstract void setConfirm(@Nullable Boolean confirm);

  @Nullable
  public Boolean getConfirm() {
    return mConfirm;
  }

  public abstract void setArea(@Nullable AreaVo area);

  @Nullable
  public AreaVo getArea() {
    return mArea;
  }

  public abstract void setClick(@Nullable OnClickListener click);

  @Nullable
  public OnClickListener getClick() {
    return mClick;
  }

  /**
   * Uses the component registered as default with DataBindingUtil; when attachToRoot is true the
   * inflated tree is added to root.
   */
  @NonNull
  public static FragmentRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding through the data binding mapper,
    // and the generic return is inferred as this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recover_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the views detached, and no parent layout params
    // are applied to the root.
    return ViewDataBinding.<FragmentRecoverPasswordBinding>inflateInternal(inflater, R.layout.fragment_recover_password, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree.
   */
  public static FragmentRecoverPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecoverPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class pick the matching binding; the cast holds only when the
    // view was inflated from fragment_recover_password.
    return (FragmentRecoverPasswordBinding)bind(component, view, R.layout.fragment_recover_password);
  }
}
