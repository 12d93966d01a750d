/*
 * Declares the abstract binding for the add-staff layout. It holds seven views, the three bindable
 * values (click listener, AreaVo area and Boolean email) and the static inflate and bind entry
 * points. The setters are abstract so the concrete binding can mark dirty bits and rebind, while
 * the getters return the stored fields directly. Every inflate or bind path passes the
 * fragment_add_staff layout id to the base class, which creates the concrete binding.
 */
package com.galdavel.fragrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public abstract class FragmentAddStaffBinding extends ViewDataBinding {
  @NonNull
  public final TextView areaCode;

  @NonNull
  public final Button btnAuthorized;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final RadioButton radioEmail;

  @NonNull
  public final RadioButton radioPhone;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The bindable fields are written only through the concrete class's setters. The getters below
   * return them as last set, which may be null.
   */
  @Bindable
  protected View.OnClickListener mClick;

  @Bindable
  protected AreaVo mArea;

  @Bindable
  protected Boolean mEmail;

  /**
   * Stores the views in the order passed. _localFieldCount is the number of observed fields, which
   * the concrete class gives as 0.
   */
  protected FragmentAddStaffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView areaCode, Button btnAuthorized, EditText etAccount, RadioGroup groupType,
      RadioButton radioEmail, RadioButton radioPhone, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaCode = areaCode;
    this.btnAuthorized = btnAuthorized;
    this.etAccount = etAccount;
    this.groupType = groupType;
    this.radioEmail = radioEmail;
    this.radioPhone = radioPhone;
    this.titleBar = titleBar;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  public abstract void setArea(@Nullable AreaVo area);

  @Nullable
  public AreaVo getArea() {
    return mArea;
  }

  public abstract void setEmail(@Nullable Boolean email);

  @Nullable
  public Boolean getEmail() {
    return mEmail;
  }

  /**
   * Without an explicit component, the default data binding component from DataBindingUtil is
   * used.
   */
  @NonNull
  public static FragmentAddStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step; attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<FragmentAddStaffBinding>inflateInternal(inflater, R.layout.fragment_add_staff, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view is inflated without a parent and is not attached.
    return ViewDataBinding.<FragmentAddStaffBinding>inflateInternal(inflater, R.layout.fragment_add_staff, null, false, component);
  }

  @NonNull
  public static FragmentAddStaffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddStaffBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast relies on the view belonging to the
    // fragment_add_staff layout.
    return (FragmentAddStaffBinding)bind(component, view, R.layout.fragment_add_staff);
  }
}
