/*
 * Fills the header's five view fields from the layout's ids and binds nothing else. With no
 * variables or observed fields, setVariable and onFieldChange always return false, and
 * executeBindings only clears the dirty flags.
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
public class LayoutDeviceHeaderBindingImpl extends LayoutDeviceHeaderBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Values 1 to 5 are slots in the bindings array read by the private constructor, in the
		// same order as the base constructor's parameters.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.boot_time, 1);
		sViewsWithIds.put(R.id.concentration, 2);
		sViewsWithIds.put(R.id.device_back, 3);
		sViewsWithIds.put(R.id.tv_csp, 4);
		sViewsWithIds.put(R.id.tv_status, 5);
	}

	public LayoutDeviceHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Length 6 leaves room for slots 1 to 5.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private LayoutDeviceHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.TextView) bindings[1]
				, (android.widget.TextView) bindings[2]
				, (android.widget.ImageView) bindings[3]
				, (android.widget.TextView) bindings[4]
				, (android.widget.TextView) bindings[5]
		);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x1 is the only flag, meaning a full rebind.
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
			// Clearing under the lock is what makes hasPendingBindings return false after the
			// first pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	/**
	 * invalidateAll overwrites this with 0x1 during construction.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;
}
