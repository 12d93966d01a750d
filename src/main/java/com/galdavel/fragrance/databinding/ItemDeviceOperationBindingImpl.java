/*
 * Binds one OperationVo to a row of two text views. setOperation stores it and sets bit 0x1,
 * invalidateAll sets the full-rebind bit, and executeBindings later writes the title, icon and
 * value whenever either bit is set. The constructor finds both views, tags the root and forces a
 * first full bind, so the row shows its empty state even before an operation is set.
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
 * Dirty bits: 0x1 operation, 0x2 for a full rebind. Every view is found by its id.
 */
public class ItemDeviceOperationBindingImpl extends ItemDeviceOperationBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Maps each layout id to its slot in the array mapBindings returns; the slot numbers must
		// match the casts in the private constructor.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.title, 1);
		sViewsWithIds.put(R.id.content, 2);
	}

	@NonNull
	private final android.widget.TextView title;
	@NonNull
	private final android.widget.TextView content;

	public ItemDeviceOperationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The array has three slots, so the two ids can use slots 1 and 2.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private ItemDeviceOperationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
		);
		this.title = (android.widget.TextView) bindings[1];
		this.content = (android.widget.TextView) bindings[2];
		setRootTag(root);
		// Replaces the all-ones start value with the full-rebind bit, so the first pass writes
		// every view.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x2L;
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
		// Only id 9 is accepted; any other id returns false and leaves the binding untouched.
		if (9 == variableId) {
			setOperation((com.galdavel.fragrance.bean.basic.OperationVo) variable);
			return true;
		}
		return false;
	}

	@Override
	public void setOperation(@Nullable com.galdavel.fragrance.bean.basic.OperationVo operation) {
		this.mOperation = operation;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Copying and clearing the flags under one lock means a setter called during the updates
		// below marks a new pass instead of being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.galdavel.fragrance.bean.basic.OperationVo operation = mOperation;
		// Mask 0x3 covers the operation bit and the full-rebind bit. After setOperation the flags
		// are 0x1, and 0x1 & 0x3 is 1, so all three view properties are rewritten.
		if ((dirtyFlags & 0x3L) != 0L) {
			this.title.setText(operation != null ? operation.getTitle() : null);
			// The drawable goes in the left slot, before the title; a null operation clears the
			// text, the icon and the value.
			this.title.setCompoundDrawablesWithIntrinsicBounds(operation != null ? operation.getDraw() : null, null, null, null);
			this.content.setText(operation != null ? operation.getData() : null);
		}
	}

	private long mDirtyFlags = 0xffffffffffffffffL;
}
