/*
 * Binds the add-schedule layout to an Integer step value and a click listener. The step decides
 * which of three radio buttons are checked, the colors of two connector views, the tip text and
 * the gravity of the progress container. The listener goes to the cancel view. Each setter stores
 * its value, sets a dirty bit and requests a rebind. executeBindings later takes and clears those
 * bits under the object lock and writes only the views the bits cover. Bit 0x1 is the schedule,
 * 0x2 the listener and 0x4 a full refresh.
 */
package com.galdavel.fragrance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galdavel.fragrance.R;

public class FragmentAddScheduleBindingImpl extends FragmentAddScheduleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry an id but no binding expression, and mapBindings puts each one into
        // the slot given here. So slots 9 to 14 hold them, while slots 0 to 8 hold the root and
        // the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_device, 9);
        sViewsWithIds.put(R.id.iv_schedule, 10);
        sViewsWithIds.put(R.id.countdown, 11);
        sViewsWithIds.put(R.id.search_device, 12);
        sViewsWithIds.put(R.id.config_device, 13);
        sViewsWithIds.put(R.id.init_device, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView6;

    public FragmentAddScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the number of slots, indices 0 to 14, which the private constructor then casts by
        // position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentAddScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags of the views that have binding expressions removes the layout markers
        // by which mapBindings found them.
        this.deviceTips.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.progressView.setTag(null);
        this.rbConfig.setTag(null);
        this.rbInit.setTag(null);
        this.rbSearch.setTag(null);
        this.tvCancel.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so that the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x4 alone is covered by both the
                // schedule mask 0x5 and the listener mask 0x6 in executeBindings.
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
        // Variable ids 12 and 3 select schedule and click. Any other id leaves the binding
        // unchanged and returns false.
        if (12 == variableId) {
            setSchedule((Integer) variable);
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
    public void setSchedule(@Nullable Integer Schedule) {
        this.mSchedule = Schedule;
        synchronized(this) {
            // Bit 0x1 marks the schedule for the next pass. The lock keeps this OR from racing
            // with executeBindings, which reads and zeroes the flags under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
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
        // No observable fields are watched (local field count 0), so a field change never triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setter that runs during this
            // pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer schedule = mSchedule;
        android.view.View.OnClickListener click = mClick;
        int scheduleValue = 0;
        boolean scheduleAbove0 = false;
        boolean scheduleAbove1 = false;
        boolean scheduleIs0 = false;
        boolean rbSearchChecked = false;
        boolean rbConfigChecked = false;
        boolean rbInitChecked = false;
        int mboundView4Color = 0;
        int mboundView6Color = 0;
        int progressViewGravity = 0;
        java.lang.String configOrInitTips = null;
        java.lang.String deviceTipsText = null;

        // This block runs when the schedule changed or on a full refresh. A null schedule unboxes
        // to 0, so it reads as the first step.
        if ((dirtyFlags & 0x5L) != 0) {
            // read safeUnbox(schedule)
            scheduleValue = ViewDataBinding.safeUnbox(schedule);
            scheduleAbove0 = scheduleValue > 0;
            rbInitChecked = scheduleValue >= 2;
            // The radio buttons fill cumulatively: schedule 1 checks search and config, 2 or more
            // checks all three, and a negative value checks none.
            rbSearchChecked = scheduleValue >= 0;
            scheduleAbove1 = scheduleValue > 1;
            scheduleIs0 = scheduleValue == 0;
            rbConfigChecked = scheduleValue >= 1;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= scheduleAbove0 ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= scheduleAbove1 ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // Bits 0x20 and 0x2000 live only in this local copy and send a non-zero schedule
                // through the next block.
                if (scheduleIs0) {
                    dirtyFlags |= 0x40L | 0x4000L;
                }
                else {
                    dirtyFlags |= 0x20L | 0x2000L;
                }
            }
            // Each connector view takes color c17b0c6 once the schedule passes its step and
            // cd4d4d4 before that. For schedule 1, view 4 gets c17b0c6 and view 6 gets cd4d4d4.
            mboundView4Color = scheduleAbove0 ? getColorFromResource(mboundView4, R.color.c17b0c6) : getColorFromResource(mboundView4, R.color.cd4d4d4);
            mboundView6Color = scheduleAbove1 ? getColorFromResource(mboundView6, R.color.c17b0c6) : getColorFromResource(mboundView6, R.color.cd4d4d4);
        }
        // only reached when schedule is not 0
        if ((dirtyFlags & 0x2020L) != 0) {
            // scheduleValue is valid here because bits 0x20 and 0x2000 are only set inside the 0x5
            // block that computed it.
            boolean scheduleIs1 = scheduleValue == 1;
            if ((dirtyFlags & 0x2000L) != 0) {
                dirtyFlags |= scheduleIs1 ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x20L) != 0) {
                dirtyFlags |= scheduleIs1 ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                // 17 is Gravity.CENTER and 5 is Gravity.RIGHT. So step 1 centres the progress
                // container, and any other non-zero value, 2 or negative, pushes it right.
                progressViewGravity = scheduleIs1 ? 17 : 5;
            }
            if ((dirtyFlags & 0x20L) != 0) {
                configOrInitTips = deviceTips.getResources().getString(scheduleIs1 ? R.string.config_device : R.string.init_device);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Schedule 0 shows the search_device string; any other value shows the text chosen
            // above, which is config_device for 1 and init_device for anything else. For example,
            // 2 gives init_device.
            deviceTipsText = scheduleIs0 ? deviceTips.getResources().getString(R.string.search_device) : configOrInitTips;
            if (scheduleIs0) {
                // 3 is Gravity.LEFT, and it replaces the 0 that remains when the non-zero block
                // was skipped.
                progressViewGravity = 3;
            }
        }

        // All views tied to the schedule are written together, even if only one derived value
        // differs, because they share one dirty mask.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.deviceTips, deviceTipsText);
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(mboundView4Color));
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(mboundView6Color));
            this.progressView.setGravity(progressViewGravity);
            CompoundButtonBindingAdapter.setChecked(this.rbConfig, rbConfigChecked);
            CompoundButtonBindingAdapter.setChecked(this.rbInit, rbInitChecked);
            CompoundButtonBindingAdapter.setChecked(this.rbSearch, rbSearchChecked);
        }
        // The listener is set on a listener change or a full refresh. A null listener removes the
        // cancel view's click handling.
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvCancel.setOnClickListener(click);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
