/*
 * Concrete device-renewal binding that applies a click listener and a Boolean visibility switch to
 * the cancel and confirm text views. setClick and setShow store their value, set dirty bit 0x1 or
 * 0x2, and request a rebind. executeBindings takes the bits under the lock and reapplies only what
 * changed; bit 0x4 from invalidateAll forces both. The title bar, swipe container and list are
 * only looked up and handed to the parent.
 */
package com.galdavel.fragrance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galdavel.fragrance.R;

public class FragmentDeviceRenewalBindingImpl extends FragmentDeviceRenewalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 come from these ids. Slots 1 and 2 are tagged views, so only those two and
        // the root get their tags cleared.
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDeviceRenewalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, two tagged text views, and three id-matched views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceRenewalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivCancel is slot 2 and ivConfirm is slot 1, but the parent constructor expects cancel
        // first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.dalnevik.commons.view.VerticalSwipeRefreshLayout) bindings[4]
            , (com.dalnevik.commons.view.title.TitleBar) bindings[3]
            );
        this.ivCancel.setTag(null);
        this.ivConfirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value; 0x4 falls inside both the 0x5 and 0x6
                // masks below.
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
        // Ids 3 and 13 match what setClick and setShow pass to notifyPropertyChanged; other ids
        // return false.
        if (3 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (13 == variableId) {
            setShow((java.lang.Boolean) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setShow(@Nullable Boolean Show) {
        this.mShow = Show;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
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
            // Taking and clearing the flags in one locked step keeps a setter call made during the
            // pass from being dropped.
            mDirtyFlags = 0;
        }
        int meshVISIBLEGONE = 0;
        android.view.View.OnClickListener click = mClick;
        java.lang.Boolean show = mShow;
        boolean showJavaLangBooleanFalse = false;

        // Example: show true gives VISIBLE, while false or null (unboxed to false) gives GONE.
        if ((dirtyFlags & 0x6L) != 0) {


                // read show
                showJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(show);
                if((dirtyFlags & 0x6L) != 0) {
                    if(showJavaLangBooleanFalse) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // read show ? View.VISIBLE : View.GONE
            meshVISIBLEGONE = ((showJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x5 means click changed or a full rebind is due; both views share the same
        // listener, which may be null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.ivCancel.setOnClickListener(click);
            this.ivConfirm.setOnClickListener(click);
        }
        // Both views always receive the same visibility.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivCancel.setVisibility(meshVISIBLEGONE);
            this.ivConfirm.setVisibility(meshVISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): show
        flag 2 (0x4L): null
    flag mapping end*/
}
