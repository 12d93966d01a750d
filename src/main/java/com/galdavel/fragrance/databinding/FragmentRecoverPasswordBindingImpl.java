/*
 * Runs the recover-password screen's binding: it finds views in the inflated tree, records which
 * bindable variables changed in a bit mask, and on the next rebind pushes derived values into only
 * the affected views. Each setter stores its value, sets one dirty bit, notifies observers and
 * asks for a rebind; executeBindings then takes and clears the mask under the lock. The email flag
 * drives the hints, input types and visibility of the region picker and code label, the password
 * and confirm flags drive their fields' input types, the area drives the code label, and the click
 * listener is attached to five views.
 */
package com.galdavel.fragrance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galdavel.fragrance.R;
import com.dalnevik.commons.bean.AreaVo;

public class FragmentRecoverPasswordBindingImpl extends FragmentRecoverPasswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps ids of views that carry no binding expression to fixed slots 10 to 14 of the bindings
    // array, so mapBindings can place them next to the bound views in slots 0 to 9.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 10);
    sViewsWithIds.put(R.id.radio_group, 11);
    sViewsWithIds.put(R.id.radio_phone, 12);
    sViewsWithIds.put(R.id.radio_email, 13);
    sViewsWithIds.put(R.id.et_code, 14);
  }
  /**
   * The root layout and the TextView in slot 2 have no public field in the base class, so this
   * class keeps them privately.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;

  public FragmentRecoverPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the total number of slots: 0 to 9 for bound views plus the five ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentRecoverPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable objects are tracked, which is why onFieldChange always returns
    // false; each cast has to match the view that mapBindings put in that slot.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[9]
      , (android.widget.CheckBox) bindings[8]
      , (android.widget.CheckBox) bindings[6]
      , (android.widget.TextView) bindings[1]
      , (android.widget.EditText) bindings[3]
      , (android.widget.EditText) bindings[14]
      , (android.widget.EditText) bindings[7]
      , (android.widget.EditText) bindings[5]
      , (android.widget.RadioButton) bindings[13]
      , (android.widget.RadioGroup) bindings[11]
      , (android.widget.RadioButton) bindings[12]
      , (com.dalnevik.commons.view.title.TitleBar) bindings[10]
      , (android.widget.TextView) bindings[4]
      );
    // Clears the tags mapBindings used to locate these views, so their tag slot is free once the
    // references are held.
    this.btnSubmit.setTag(null);
    this.checkConfirm.setTag(null);
    this.checkExamine.setTag(null);
    this.countryRegion.setTag(null);
    this.etAccount.setTag(null);
    this.etConfirm.setTag(null);
    this.etPassword.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.verificationCode.setTag(null);
    setRootTag(root);
    // Leaves only the invalidateAll bit set, so the first executeBindings refreshes every bound
    // view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x20 is the invalidateAll bit, and every mask tested in executeBindings (0x21, 0x22,
            // 0x24, 0x28, 0x30) includes it.
            mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a rebind is still owed; the value is read under the same lock the
      // setters use.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ids are the layout's numeric variable constants; an unknown id returns false so the caller
    // knows nothing was set, and a value of the wrong type throws ClassCastException at the cast.
    boolean variableSet = true;
    // email
    if (7 == variableId) {
      setEmail((Boolean) variable);
    }
    // password
    else if (10 == variableId) {
      setPassword((Boolean) variable);
    }
    // confirm
    else if (5 == variableId) {
      setConfirm((Boolean) variable);
    }
    // area
    else if (1 == variableId) {
      setArea((AreaVo) variable);
    }
    // click
    else if (3 == variableId) {
      setClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEmail(@Nullable Boolean Email) {
    // The lock guards only the mask; since the rebind is scheduled rather than run here, several
    // setters called in a row are usually handled by a single executeBindings pass.
    this.mEmail = Email;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
  public void setPassword(@Nullable Boolean Password) {
    this.mPassword = Password;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setConfirm(@Nullable Boolean Confirm) {
    this.mConfirm = Confirm;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setArea(@Nullable AreaVo Area) {
    this.mArea = Area;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setClick(@Nullable android.view.View.OnClickListener Click) {
    this.mClick = Click;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable objects are registered, so no field change can reach this method.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the mask under the lock means a setter called during this pass sets
    // fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean email = mEmail;
    java.lang.Boolean password = mPassword;
    java.lang.Boolean confirm = mConfirm;
    com.dalnevik.commons.bean.AreaVo area = mArea;
    android.view.View.OnClickListener click = mClick;
    boolean androidxDatabindingViewDataBindingSafeUnboxEmail = false;
    java.lang.String areaCodeAreaJavaLangStringPlus = null;
    java.lang.String emailPhoneHintEmailphoneHint = null;
    java.lang.String etAccountPhoneHintEmailphoneHint = null;
    int accountInputType = 0;
    int countryRegionVisibility = 0;

    // 0x21 means the email bit or invalidateAll. safeUnbox turns a null Boolean into false, so
    // null acts like phone mode. With email true the input type is 32 | 1 = 33, with false it is 3
    // | 1 = 3. The same value goes to both countryRegion and etAccount.
    if ((dirtyFlags & 0x21L) != 0) {



      // read androidx.databinding.ViewDataBinding.safeUnbox(email)
      androidxDatabindingViewDataBindingSafeUnboxEmail = androidx.databinding.ViewDataBinding.safeUnbox(email);
      if((dirtyFlags & 0x21L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxEmail) {
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x200L;
            dirtyFlags |= 0x8000L;
            dirtyFlags |= 0x20000L;
        }
        else {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x100L;
            dirtyFlags |= 0x4000L;
            dirtyFlags |= 0x10000L;
        }
      }


      // read androidx.databinding.ViewDataBinding.safeUnbox(email) ? @string/email_hint : @string/phone_hint
      emailPhoneHintEmailphoneHint = ((androidxDatabindingViewDataBindingSafeUnboxEmail) ? (countryRegion.getResources().getString(R.string.email_hint)) : (countryRegion.getResources().getString(R.string.phone_hint)));
      // read androidx.databinding.ViewDataBinding.safeUnbox(email) ? @string/email_hint : @string/phone_hint
      etAccountPhoneHintEmailphoneHint = ((androidxDatabindingViewDataBindingSafeUnboxEmail) ? (etAccount.getResources().getString(R.string.email_hint)) : (etAccount.getResources().getString(R.string.phone_hint)));
      // read androidx.databinding.ViewDataBinding.safeUnbox(email) ? 32 | 1 : 3 | 1
      accountInputType = ((androidxDatabindingViewDataBindingSafeUnboxEmail) ? (32) : (3)) | 1;
      // read androidx.databinding.ViewDataBinding.safeUnbox(email) ? android.view.View.GONE : android.view.View.VISIBLE
      countryRegionVisibility = ((androidxDatabindingViewDataBindingSafeUnboxEmail) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }

    boolean androidxDatabindingViewDataBindingSafeUnboxPassword = false;
    int etPasswordInputType = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxConfirm = false;
    int etConfirmInputType = 0;

    // 0x22 means the password bit or invalidateAll; null counts as false, so true gives 32 | 0x80
    // = 0xA0 and false gives 1 | 0x80 = 0x81.
    if ((dirtyFlags & 0x22L) != 0) {



      // read androidx.databinding.ViewDataBinding.safeUnbox(password)
      androidxDatabindingViewDataBindingSafeUnboxPassword = androidx.databinding.ViewDataBinding.safeUnbox(password);
      if((dirtyFlags & 0x22L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxPassword) {
            dirtyFlags |= 0x800L;
        }
        else {
            dirtyFlags |= 0x400L;
        }
      }


      // read androidx.databinding.ViewDataBinding.safeUnbox(password) ? 32 | 0x80 : 1 | 0x80
      etPasswordInputType = ((androidxDatabindingViewDataBindingSafeUnboxPassword) ? (32) : (1)) | 0x80;
    }

    // 0x24 means the confirm bit or invalidateAll, with the same mapping as the password field:
    // true gives 0xA0, false or null gives 0x81.
    if ((dirtyFlags & 0x24L) != 0) {



      // read androidx.databinding.ViewDataBinding.safeUnbox(confirm)
      androidxDatabindingViewDataBindingSafeUnboxConfirm = androidx.databinding.ViewDataBinding.safeUnbox(confirm);
      if((dirtyFlags & 0x24L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxConfirm) {
            dirtyFlags |= 0x2000L;
        }
        else {
            dirtyFlags |= 0x1000L;
        }
      }


      // read androidx.databinding.ViewDataBinding.safeUnbox(confirm) ? 32 | 0x80 : 1 | 0x80
      etConfirmInputType = ((androidxDatabindingViewDataBindingSafeUnboxConfirm) ? (32) : (1)) | 0x80;
    }

    // 0x28 means the area bit or invalidateAll; the label is the area's code with a plus sign in
    // front, so a code of 86 gives "+86".
    if ((dirtyFlags & 0x28L) != 0) {



      // read "+"
      areaCodeAreaJavaLangStringPlus = ("+" + 
      // read area.getCode()
      (((area) != null) ? (area.getCode()) : (null)));
    }
    // 0x30 means the click bit or invalidateAll; a null listener is passed through and replaces
    // any listener set earlier on all five views.
    if ((dirtyFlags & 0x30L) != 0) {

      this.btnSubmit.setOnClickListener(click);
      this.checkConfirm.setOnClickListener(click);
      this.checkExamine.setOnClickListener(click);
      this.countryRegion.setOnClickListener(click);
      this.verificationCode.setOnClickListener(click);
    }
    // One visibility value hides both the region picker and the code label in email mode, so the
    // two always show or hide together.
    if ((dirtyFlags & 0x21L) != 0) {

      this.countryRegion.setHint(emailPhoneHintEmailphoneHint);
      this.countryRegion.setVisibility(countryRegionVisibility);
      this.etAccount.setHint(etAccountPhoneHintEmailphoneHint);
      this.mboundView2.setVisibility(countryRegionVisibility);
      // Input types are applied only when the build SDK level is 3 or higher.
      if (getBuildSdkInt() >= 3) {
        this.countryRegion.setInputType(accountInputType);
        this.etAccount.setInputType(accountInputType);
      }
    }
    // Only fields whose own bit or the invalidateAll bit is set are updated, so changing password
    // leaves the confirm field alone.
    if ((dirtyFlags & 0x24L) != 0) {

      if (getBuildSdkInt() >= 3) {
        this.etConfirm.setInputType(etConfirmInputType);
      }
    }
    if ((dirtyFlags & 0x22L) != 0) {

      if (getBuildSdkInt() >= 3) {
        this.etPassword.setInputType(etPasswordInputType);
      }
    }
    if ((dirtyFlags & 0x28L) != 0) {

      // TextViewBindingAdapter.setText returns early when the new text equals the current one,
      // which avoids a needless relayout.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, areaCodeAreaJavaLangStringPlus);
    }
  }
  /**
   * Starts as all ones, but the constructor's invalidateAll call narrows it to 0x20; the bit
   * meanings are listed below.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): email
      flag 1 (0x2L): password
      flag 2 (0x4L): confirm
      flag 3 (0x8L): area
      flag 4 (0x10L): click
      flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
