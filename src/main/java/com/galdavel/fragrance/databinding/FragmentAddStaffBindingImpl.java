/*
 * Binds the add-staff layout to a Boolean email flag, an AreaVo area and a click listener. The
 * email flag switches the account field between email and phone mode (hint and input type) and
 * hides the area-code view in email mode. The area supplies the area-code text, and the listener
 * goes to both the area-code view and the authorize button. Dirty bits are 0x1 email, 0x2 area,
 * 0x4 listener and 0x8 full refresh, and executeBindings writes only the views whose bits are set.
 */
package com.galdavel.fragrance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galdavel.fragrance.R;

public class FragmentAddStaffBindingImpl extends FragmentAddStaffBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 hold views that have ids but no expressions; slots 1 to 3 hold the bound
        // views and slot 0 the root.
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.group_type, 5);
        sViewsWithIds.put(R.id.radio_phone, 6);
        sViewsWithIds.put(R.id.radio_email, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddStaffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 slots, indices 0 to 7, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAddStaffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (com.dalnevik.commons.view.title.TitleBar) bindings[4]
            );
        // Clears the layout markers on the bound views that mapBindings used to find them.
        this.areaCode.setTag(null);
        this.btnAuthorized.setTag(null);
        this.etAccount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is included in every mask used later (0x9, 0xa, 0xc), so one pass
                // refreshes all views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7, 1 and 3 select email, area and click. Any other id returns false and changes
        // nothing.
        if (7 == variableId) {
            setEmail((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setArea((com.dalnevik.commons.bean.AreaVo) variable);
        }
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
        this.mEmail = Email;
        synchronized(this) {
            // Each setter ORs its own bit under the lock, so several changes made before one pass
            // are all applied in that pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setArea(@Nullable com.dalnevik.commons.bean.AreaVo Area) {
        this.mArea = Area;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean email = mEmail;
        java.lang.String tvCountryAreaCodeJavaLangStringNullTvCountryAreaCodeJavaLangStringTvCountryAreaCodeAndroidStringAreaCode = null;
        com.dalnevik.commons.bean.AreaVo area = mArea;
        android.view.View.OnClickListener click = mClick;
        java.lang.String etAccountAndroidStringAuthorizedEmailHintJavaLangStringNullEtAccountAndroidStringAuthorizedPhoneHint = null;
        int boolean0View = 0;
        int etAccountAndroidAppDatabindingInverseBindingListenerNullEtAccountAndroidInputTypeValueEtAccountAndroidAppDatabindingInverseBindingListener = 0;

        // A null email unboxes to false, so it acts as phone mode.
        if ((dirtyFlags & 0x9L) != 0) {
            // read email
            // read safeUnbox(email)
            boolean email0 = ViewDataBinding.safeUnbox(email);
            if((dirtyFlags & 0x9L) != 0) {
                if(email0) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(email0) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
            // Input type 32 | 1 is 33, TYPE_CLASS_TEXT with the email-address variation. 3 | 1
            // stays 3, TYPE_CLASS_PHONE.
            etAccountAndroidAppDatabindingInverseBindingListenerNullEtAccountAndroidInputTypeValueEtAccountAndroidAppDatabindingInverseBindingListener = (email0 ? 32 : 3) | 1;
            etAccountAndroidStringAuthorizedEmailHintJavaLangStringNullEtAccountAndroidStringAuthorizedPhoneHint = email0 ? (etAccount.getResources().getString(R.string.authorized_email_hint)) : (etAccount.getResources().getString(R.string.authorized_phone_hint));
            // The area-code view is hidden in email mode and shown in phone mode.
            boolean0View = email0 ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // read area.code
            java.lang.String areaCode = area != null ? area.getCode() : null;

            // Prefixes the code with a plus sign, so an area with code 86 shows +86.
            tvCountryAreaCodeJavaLangStringNullTvCountryAreaCodeJavaLangStringTvCountryAreaCodeAndroidStringAreaCode = "+" + areaCode;
        }

        // A listener change or a full refresh reaches both clickable views, so the one listener
        // receives clicks from the area-code view and the button alike.
        if ((dirtyFlags & 0xcL) != 0) {
            this.areaCode.setOnClickListener(click);
            this.btnAuthorized.setOnClickListener(click);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaCode, tvCountryAreaCodeJavaLangStringNullTvCountryAreaCodeJavaLangStringTvCountryAreaCodeAndroidStringAreaCode);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.areaCode.setVisibility(boolean0View);
            this.etAccount.setHint(etAccountAndroidStringAuthorizedEmailHintJavaLangStringNullEtAccountAndroidStringAuthorizedPhoneHint);
            if (getBuildSdkInt() >= 3) {
                this.etAccount.setInputType(etAccountAndroidAppDatabindingInverseBindingListenerNullEtAccountAndroidInputTypeValueEtAccountAndroidAppDatabindingInverseBindingListener);
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
