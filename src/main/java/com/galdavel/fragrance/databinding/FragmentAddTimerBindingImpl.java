/*
 * Concrete binding for the add-timer layout: it locates the fourteen named views and the root.
 * Because there are no binding expressions or variables, its rebinding pass only clears the
 * pending flag. Construction maps the views into slots, hands them to the abstract constructor and
 * schedules one pass through invalidateAll.
 */
package com.galdavel.fragrance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galdavel.fragrance.R;

public class FragmentAddTimerBindingImpl extends FragmentAddTimerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All fourteen views have ids and no expressions, so each is found through this table, in
        // slots 1 to 14.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.timer_nickname, 2);
        sViewsWithIds.put(R.id.operating_hours, 3);
        sViewsWithIds.put(R.id.seek_run, 4);
        sViewsWithIds.put(R.id.pause_time, 5);
        sViewsWithIds.put(R.id.seek_suspend, 6);
        sViewsWithIds.put(R.id.work_day, 7);
        sViewsWithIds.put(R.id.open_time, 8);
        sViewsWithIds.put(R.id.close_time, 9);
        sViewsWithIds.put(R.id.wheel_work, 10);
        sViewsWithIds.put(R.id.open_hour, 11);
        sViewsWithIds.put(R.id.open_minute, 12);
        sViewsWithIds.put(R.id.close_hour, 13);
        sViewsWithIds.put(R.id.close_minute, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 15 slots: index 0 is the root and 1 to 14 are the views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentAddTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalnevik.commons.view.wheelview.WheelView) bindings[13]
            , (com.dalnevik.commons.view.wheelview.WheelView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (com.dalnevik.commons.view.wheelview.WheelView) bindings[11]
            , (com.dalnevik.commons.view.wheelview.WheelView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.galdavel.fragrance.weight.view.seek.BubbleSeekBar) bindings[4]
            , (com.galdavel.fragrance.weight.view.seek.BubbleSeekBar) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (com.dalnevik.commons.view.title.TitleBar) bindings[1]
            , (com.dalnevik.commons.view.wheelview.WheelView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // Only the root carries a layout marker to clear.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 means a pass is pending; executeBindings has nothing else to
                // read.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass writes no views. Zeroing the flags under the lock only makes hasPendingBindings
        // report false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
