/*
 * Applies the BLE search bindings: show picks the text of the tips and turn-on views, and the
 * click listener goes on the turn-on view. Dirty bits in mDirtyFlags track the inputs: 0x1 for
 * click, 0x2 for show and 0x4 for the full refresh set by invalidateAll. Setters OR their bit
 * under the lock and request a rebind. executeBindings takes and clears the bits, then updates
 * only the views whose mask matches. The root LinearLayout is the base class's fragmentView field,
 * so this class keeps no separate root field.
 */
package com.galdavel.fragrance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galdavel.fragrance.R;

public class FragmentBleSearchBindingImpl extends FragmentBleSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.tips_view, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        // The four views with ids occupy slots 3 to 6. The root, bleTips and turnOn are found by
        // tag at slots 0 to 2.
        sViewsWithIds.put(R.id.scan_view, 6);
    }

    public FragmentBleSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, match the highest index read in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBleSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (com.dalnevik.commons.view.title.TitleBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags of the three tag-located views once they have been mapped.
        this.bleTips.setTag(null);
        this.fragmentView.setTag(null);
        this.turnOn.setTag(null);
        setRootTag(root);
        // A full first pass sets both texts and the listener. With show still null, that pass
        // shows the second pair of strings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x4 satisfies both masks tested in executeBindings, so it acts as
                // a full refresh.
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
        // Id 3 goes to setClick and id 13 goes to setShow. Any other id returns false and changes
        // nothing.
        if (3 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (13 == variableId) {
            setShow((java.lang.Integer) variable);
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
            // Bit 0x1 restricts the next pass to the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setShow(@Nullable java.lang.Integer Show) {
        this.mShow = Show;
        synchronized(this) {
            // Bit 0x2 restricts the next pass to the two texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setter that runs during
            // this pass is picked up by the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        java.lang.String bleTipsAndroidStringTurnOnBleTipsAndroidStringReconnectTips = null;
        java.lang.String turnOnAndroidStringTurnOnTurnOnAndroidStringRetry = null;
        java.lang.Integer show = mShow;
        int showInt1 = 0;
        boolean showInt1ViewGONEViewVISIBLE = false;

        // Mask 0x6 is the show bit plus the refresh bit.
        if ((dirtyFlags & 0x6L) != 0) {

                // safeUnbox turns a null show into 0.
                showInt1 = androidx.databinding.ViewDataBinding.safeUnbox(show);
                // Despite its name, this boolean is simply whether show equals 1. For example,
                // show 1 gives true and ble_off_tips and turn_on, while show 0, show 2 or null
                // gives false and reconnect_tips and retry.
                showInt1ViewGONEViewVISIBLE = (showInt1) == (1);
            if((dirtyFlags & 0x6L) != 0) {
                if(showInt1ViewGONEViewVISIBLE) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // Each string is read from the resources of the view it is shown in, so it follows
                // that view's configuration.
                bleTipsAndroidStringTurnOnBleTipsAndroidStringReconnectTips = ((showInt1ViewGONEViewVISIBLE) ? (bleTips.getResources().getString(R.string.ble_off_tips)) : (bleTips.getResources().getString(R.string.reconnect_tips)));
                turnOnAndroidStringTurnOnTurnOnAndroidStringRetry = ((showInt1ViewGONEViewVISIBLE) ? (turnOn.getResources().getString(R.string.turn_on)) : (turnOn.getResources().getString(R.string.retry)));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bleTips, bleTipsAndroidStringTurnOnBleTipsAndroidStringReconnectTips);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.turnOn, turnOnAndroidStringTurnOnTurnOnAndroidStringRetry);
        }
        // Mask 0x5 is the click bit plus the refresh bit. The listener, which may be null, is set
        // on turnOn only.
        if ((dirtyFlags & 0x5L) != 0) {

            this.turnOn.setOnClickListener(click);
        }
    }
    /**
     * All bits are set at construction until invalidateAll narrows them to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
