/*
 * Concrete device-mode binding that turns the mode number into label text, tip text, a light hint
 * and visibility, and wires one click listener onto three views. setMode and setClick each set a
 * dirty bit and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose inputs changed. invalidateAll, called from the
 * constructor, sets bit 0x4, which stands for all inputs, so the first pass fills every view.
 */
package com.galdavel.fragrance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galdavel.fragrance.R;

public class FragmentDeviceModeBindingImpl extends FragmentDeviceModeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these three views are found by id. Slots 1 to 6 are found through binding tags
        // placed in the layout, which is why only those views, plus the root, have their tags
        // cleared below.
        sViewsWithIds.put(R.id.power_tips, 7);
        sViewsWithIds.put(R.id.iv_power, 8);
        sViewsWithIds.put(R.id.check_confirm, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDeviceModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, tagged views at 1 to 6, and id-matched views at 7 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order; for example, btnNext is
        // slot 6 and checkConfirm is slot 9.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.btnNext.setTag(null);
        this.deviceMode.setTag(null);
        this.imageBank.setTag(null);
        this.ivMode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modeTips.setTag(null);
        this.tvLight.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag value with 0x4, which still matches both the 0x5
        // and 0x6 masks in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Variable ids 8 and 3 are the ones setMode and setClick report to notifyPropertyChanged;
        // any other id is rejected by returning false.
        if (8 == variableId) {
            setMode((Integer) variable);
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
    public void setMode(@Nullable Integer Mode) {
        this.mMode = Mode;
        synchronized(this) {
            // Bit 0x1 marks that mode changed; the lock keeps this from racing with
            // executeBindings while it swaps the flags out.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified before the rebind is scheduled; the views themselves
        // change only when executeBindings runs.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Copying and then zeroing under the lock means a setter called during this pass sets
            // fresh bits and triggers another rebind, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modeTipsDeviceApModelTips = null;
        java.lang.String tvLightSlowFlash = null;
        java.lang.String deviceModeBluetoothModeSmartMode = null;
        java.lang.String deviceModeCompatibleMode = null;
        int modeVisibility = 0;
        boolean isBluetoothMode = false;
        boolean isCompatibleMode = false;
        java.lang.Integer mode = mMode;
        android.view.View.OnClickListener click = mClick;

        // Mask 0x5 means mode changed or a full rebind is due. Example: mode 3 sets
        // isBluetoothMode, and mode 1 sets isCompatibleMode. A null mode unboxes to 0 and sets
        // neither, which gives the smart-mode and single-mode texts with VISIBLE views.
        if ((dirtyFlags & 0x5L) != 0) {
                // read android.binding.safeUnbox(mode)
                int safeUnboxMode = androidx.databinding.ViewDataBinding.safeUnbox(mode);
            // read android.binding.safeUnbox(mode) == 3
            isBluetoothMode = safeUnboxMode == 3;
            // read android.binding.safeUnbox(mode) == 1
            isCompatibleMode = safeUnboxMode == 1;
            if((dirtyFlags & 0x80L) != 0) {
                if(isBluetoothMode) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(isBluetoothMode) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(isCompatibleMode) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        // Bit 0x80 is set only when the mode is not 1; it gates loading the
                        // bluetooth-or-smart label further down.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
            // mode 3 hides the mode image, tips and light hint
            modeVisibility = (isBluetoothMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            // read android.binding.safeUnbox(mode) == 1 ? tvLight.getResources().getString(R.string.slow_flash) : tvLight.getResources().getString(R.string.flash)
            tvLightSlowFlash = tvLight.getResources().getString((isCompatibleMode) ? (R.string.slow_flash) : (R.string.flash));
            // read android.binding.safeUnbox(mode) == 1 ? modeTips.getResources().getString(R.string.device_ap_model_tips) : modeTips.getResources().getString(R.string.device_one_model_tips)
            modeTipsDeviceApModelTips = ((isCompatibleMode) ? (modeTips.getResources().getString(R.string.device_ap_model_tips)) : (modeTips.getResources().getString(R.string.device_one_model_tips)));
        }
        // Skipped when the mode is 1, since that case uses the compatible-mode string instead.
        if ((dirtyFlags & 0x80L) != 0) {
            // read android.binding.safeUnbox(mode) == 3 ? R.string.bluetooth_mode : R.string.smart_mode
            deviceModeBluetoothModeSmartMode = deviceMode.getResources().getString((isBluetoothMode) ? (R.string.bluetooth_mode) : (R.string.smart_mode));
        }
        // Example: mode 1 yields compatible_mode, mode 3 yields bluetooth_mode, and any other
        // value, null included, yields smart_mode.
        if ((dirtyFlags & 0x5L) != 0) {
            // read android.binding.safeUnbox(mode) == 1 ? R.string.compatible_mode : deviceModeBluetoothModeSmartMode
            deviceModeCompatibleMode = ((isCompatibleMode) ? (deviceMode.getResources().getString(R.string.compatible_mode)) : (deviceModeBluetoothModeSmartMode));
        }
        // Mask 0x6 means click changed or a full rebind is due; the same listener, possibly null,
        // is installed on all three views.
        if ((dirtyFlags & 0x6L) != 0) {
                this.btnNext.setOnClickListener(click);
                this.deviceMode.setOnClickListener(click);
                this.imageBank.setOnClickListener(click);
        }
        // Text and visibility are written together from the values computed above. When 0x5 is
        // clear, these locals keep their defaults and are not applied.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceMode, (String) deviceModeCompatibleMode);
            this.ivMode.setVisibility(modeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modeTips, (String) modeTipsDeviceApModelTips);
            this.modeTips.setVisibility(modeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLight, (String) tvLightSlowFlash);
            this.tvLight.setVisibility(modeVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mode
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
