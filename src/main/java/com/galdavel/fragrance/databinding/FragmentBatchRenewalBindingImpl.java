/*
 * Applies the batch renewal binding: it locates every view of the layout once, and on each binding
 * pass it sets the click listener on the cancel and pay buttons. mDirtyFlags records what has
 * changed since the last pass. Bit 0x1 means setClick was called, and bit 0x2 is a full refresh
 * requested by invalidateAll. The setters and invalidateAll set bits under the object's lock and
 * request a rebind. executeBindings later takes the bits and clears them, then updates only the
 * views whose inputs changed.
 */
package com.galdavel.fragrance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galdavel.fragrance.R;

public class FragmentBatchRenewalBindingImpl extends FragmentBatchRenewalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the view ids found in the layout to slots in the bindings array. Slots 0 to 2, which
     * hold the root and the two buttons, are not listed here, so mapBindings finds those views by
     * their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.renewal_number, 4);
        sViewsWithIds.put(R.id.tv_number, 5);
        sViewsWithIds.put(R.id.payment_specification, 6);
        sViewsWithIds.put(R.id.renewal_pay, 7);
        sViewsWithIds.put(R.id.sim_card_service_price, 8);
        sViewsWithIds.put(R.id.pay_text, 9);
        sViewsWithIds.put(R.id.line, 10);
    }
    /**
     * The ConstraintLayout at slot 0 of the bindings array. It is kept here because the base class
     * has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentBatchRenewalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 must cover the highest slot used, which is 10 for line, or the lookup array
        // would be too short.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentBatchRenewalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.dalnevik.commons.view.title.TitleBar) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // These views were found by tag, so their tags are reset to null once they are mapped.
        this.btnCancel.setTag(null);
        this.btnPay.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first pass sets the listeners, even when setClick is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the dirty bits instead of OR-ing them in. The 0x2 bit alone makes
                // executeBindings treat every expression as changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted. Any other id returns false, so the caller can tell the
        // variable does not belong to this layout.
        if (3 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 limits the next pass to the work that depends on the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, because the local field count passed to the superclass
        // is 0, so no field change ever forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared while the lock is held, so a setter that runs during
            // this pass leaves a fresh bit behind for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;

        // Mask 0x3 matches either the setClick bit or the full-refresh bit. For example, after the
        // constructor the flags are 0x2, and 0x2 & 0x3 is not 0, so both buttons get the listener,
        // which may be null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnCancel.setOnClickListener(click);
            this.btnPay.setOnClickListener(click);
        }
    }
    /**
     * Starts with every bit set. The constructor's call to invalidateAll then narrows this to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
