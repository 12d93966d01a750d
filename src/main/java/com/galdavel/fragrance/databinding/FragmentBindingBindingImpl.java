/*
 * Turns the four bindable inputs into view state for the account binding form. The email flag
 * switches hints, visibility and input types between an email mode and a phone mode. The area
 * supplies the code text, and the click listener is shared by three views. Each setter ORs its own
 * bit into mDirtyFlags under the lock: 0x1 for email, 0x4 for area and 0x8 for click, while
 * invalidateAll sets 0x10 for a full refresh. executeBindings reads and clears the bits, then runs
 * only the sections whose mask includes a changed bit or the refresh bit.
 */
package com.galdavel.fragrance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galdavel.fragrance.R;

public class FragmentBindingBindingImpl extends FragmentBindingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only title_bar, et_code and binding_note are found by view id. The other six slots are found
     * through their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.et_code, 7);
        sViewsWithIds.put(R.id.binding_note, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The area code label at slot 2, kept here because the base class exposes no field for it.
     */
    @NonNull
    private final android.widget.TextView areaCodeText;

    public FragmentBindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 slots, 0 to 8, must cover every index used by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (com.dalnevik.commons.view.title.TitleBar) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Tag-located views have their tags reset to null after mapping.
        this.btnBinding.setTag(null);
        this.countryRegion.setTag(null);
        this.etAccount.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.areaCodeText = (android.widget.TextView) bindings[2];
        this.areaCodeText.setTag(null);
        this.verificationCode.setTag(null);
        setRootTag(root);
        // Forces a full first pass, so the hints, visibility, listeners and area text are set even
        // if no setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because the single refresh bit 0x10 already satisfies
                // every mask tested in executeBindings.
                mDirtyFlags = 0x10L;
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
        // Ids 7, 10, 1 and 3 route to setEmail, setPassword, setArea and setClick. Any other id
        // leaves the binding unchanged and returns false.
        if (7 == variableId) {
            setEmail((java.lang.Boolean) variable);
        }
        else if (10 == variableId) {
            setPassword((java.lang.Boolean) variable);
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
    public void setEmail(@Nullable java.lang.Boolean Email) {
        this.mEmail = Email;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setPassword(@Nullable java.lang.Boolean Password) {
        // Only stores the value. It sets no dirty bit and requests no rebind.
        this.mPassword = Password;
    }

    @Override
    public void setArea(@Nullable com.dalnevik.commons.bean.AreaVo Area) {
        this.mArea = Area;
        synchronized(this) {
            // Bit 0x4 limits the next pass to the area text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x8 limits the next pass to the three click listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field change callbacks never mark anything
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a setter racing with this pass
            // sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean email = mEmail;
        java.lang.String stringValueOfArea = null;
        int emailViewINVISIBLEEmailViewVISIBLE = 0;
        java.lang.String countryRegionAndroidStringEmailHintCountryRegionAndroidStringPhoneHint = null;
        java.lang.String etAccountAndroidStringEmailHintEtAccountAndroidStringPhoneHint = null;
        android.view.View.OnClickListener click = mClick;
        int emailViewGONEEmailViewVISIBLE = 0;
        com.dalnevik.commons.bean.AreaVo area = mArea;
        int countryRegionInputType = 0;
        java.lang.String stringValueOfAreaCode = null;

        // Mask 0x11 is the email bit plus the refresh bit. This section computes every value that
        // depends on email.
        if ((dirtyFlags & 0x11L) != 0) {

                // a null email counts as false
                boolean emailJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(email);
                if((dirtyFlags & 0x11L) != 0) {
                    if(emailJavaLangBooleanFalse) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(emailJavaLangBooleanFalse) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // When email is true, the country region view becomes INVISIBLE and keeps its
                    // space, while the area code label becomes GONE and gives up its space. When
                    // email is false or null, both are VISIBLE.
                    emailViewINVISIBLEEmailViewVISIBLE = ((emailJavaLangBooleanFalse) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    countryRegionAndroidStringEmailHintCountryRegionAndroidStringPhoneHint = ((emailJavaLangBooleanFalse) ? (countryRegion.getResources().getString(R.string.email_hint)) : (countryRegion.getResources().getString(R.string.phone_hint)));
                    etAccountAndroidStringEmailHintEtAccountAndroidStringPhoneHint = ((emailJavaLangBooleanFalse) ? (etAccount.getResources().getString(R.string.email_hint)) : (etAccount.getResources().getString(R.string.phone_hint)));
                    emailViewGONEEmailViewVISIBLE = ((emailJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // The chosen class or variation is ORed with TYPE_CLASS_TEXT. When email is
                    // true, the result is TYPE_TEXT_VARIATION_EMAIL_ADDRESS | TYPE_CLASS_TEXT.
                    countryRegionInputType = ((emailJavaLangBooleanFalse) ? (android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) : (android.text.InputType.TYPE_CLASS_PHONE)) | android.text.InputType.TYPE_CLASS_TEXT;
        }
        // Mask 0x14 is the area bit plus the refresh bit.
        if ((dirtyFlags & 0x14L) != 0) {

                if (area != null) {
                    stringValueOfAreaCode = area.getCode();
                }


                // Java string concatenation renders a null code as the text null. A null area
                // therefore shows "+null", while a code of "86" shows "+86".
                stringValueOfArea = "+" + stringValueOfAreaCode;
        }
        // Mask 0x18 is the click bit plus the refresh bit. A null listener is passed through to
        // all three views.
        if ((dirtyFlags & 0x18L) != 0) {

            this.btnBinding.setOnClickListener(click);
            this.countryRegion.setOnClickListener(click);
            this.verificationCode.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.countryRegion.setHint(countryRegionAndroidStringEmailHintCountryRegionAndroidStringPhoneHint);
            this.countryRegion.setVisibility(emailViewINVISIBLEEmailViewVISIBLE);
            this.etAccount.setHint(etAccountAndroidStringEmailHintEtAccountAndroidStringPhoneHint);
            this.areaCodeText.setVisibility(emailViewGONEEmailViewVISIBLE);
            // setInputType runs only when the build SDK level reported by the binding is at least
            // 3.
            if(getBuildSdkInt() >= 3) {
                this.countryRegion.setInputType(countryRegionInputType);
                this.etAccount.setInputType(countryRegionInputType);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The text is applied through TextViewBindingAdapter.setText rather than by a direct
            // setText call on the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaCodeText, stringValueOfArea);
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
