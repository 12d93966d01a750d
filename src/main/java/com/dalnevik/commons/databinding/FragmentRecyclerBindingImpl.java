/*
 * Binds fragment_recycler to its three views; it has no variables and no expressions. The
 * constructor maps the views into slots and passes them to the base class. It then clears the
 * root's tag and sets the dirty flag. executeBindings only resets that flag, so a pending rebind
 * finishes without touching any view.
 */
package com.dalnevik.commons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.commons.R;

/**
 * The layout has no expressions. Its only dirty bit, 0x1, is the full-rebind bit.
 */
public class FragmentRecyclerBindingImpl extends FragmentRecyclerBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot 0 is the root (fragment_view), found by its layout tag.
		sViewsWithIds.put(R.id.swipe_refresh, 1);
		sViewsWithIds.put(R.id.recycler_view, 2);
	}

	public FragmentRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The 3 is one past the highest slot number, 2, so the array has room for the root and
		// both id-mapped views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private FragmentRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The parameter order differs from the slot order, so each cast reads by slot: recycler is
		// slot 2 and swipe refresh is slot 1.
		super(bindingComponent, root, 0
				, (android.widget.LinearLayout) bindings[0]
				, (androidx.recyclerview.widget.RecyclerView) bindings[2]
				, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
		);
		// Removes the layout tag that identified the root during mapping.
		this.fragmentView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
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
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	/**
	 * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, and
	 * executeBindings sets it to 0, which makes hasPendingBindings return false.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;
}
