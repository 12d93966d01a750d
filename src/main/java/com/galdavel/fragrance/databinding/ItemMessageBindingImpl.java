/*
 * Binds the item_message layout's seven id-carrying views to the base class's fields and has no
 * variables to bind, so its rebind pass only clears the pending flags. The public constructor maps
 * the view tree once through sIncludes and sViewsWithIds. The private constructor casts each slot
 * into the base constructor, then invalidateAll schedules the first pass.
 */
package com.galdavel.fragrance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdavel.fragrance.R;

/**
 * Dirty bits: 0x1 for a full rebind. Every view is found by its id.
 */
public class ItemMessageBindingImpl extends ItemMessageBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Each id's value is the slot in the bindings array that the private constructor reads, so
		// slots 1 to 7 must stay in step with the casts there.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.bottom_line, 1);
		sViewsWithIds.put(R.id.iv_avatar, 2);
		sViewsWithIds.put(R.id.top_line, 3);
		sViewsWithIds.put(R.id.tv_content, 4);
		sViewsWithIds.put(R.id.tv_month, 5);
		sViewsWithIds.put(R.id.tv_name, 6);
		sViewsWithIds.put(R.id.tv_time, 7);
	}

	public ItemMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 8 is the bindings array length, one more than the highest slot used.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}
	private ItemMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.view.View) bindings[1]
				, (android.widget.ImageView) bindings[2]
				, (android.view.View) bindings[3]
				, (android.widget.TextView) bindings[4]
				, (android.widget.TextView) bindings[5]
				, (android.widget.TextView) bindings[6]
				, (android.widget.TextView) bindings[7]
		);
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
			return mDirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copies and clears the flags under the lock, so hasPendingBindings reports false once
			// this pass has run; nothing else is bound.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	/**
	 * This initializer runs as soon as the super constructor returns, and invalidateAll in the
	 * constructor body then replaces it with 0x1.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;
}
