/*
 * Binds one OperationVo to an entry of the me screen. setOperation stores it and sets bit 0x1, and
 * executeBindings then writes its title, icon and count whenever that bit or the full-rebind bit
 * is set. The count badge's text and its visibility are set in the same pass, so both follow the
 * latest operation.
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
public class ItemMeBindingImpl extends ItemMeBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.me_item, 1);
		// me_item takes slot 1 and tv_number slot 2, matching the casts in the private
		// constructor.
		sViewsWithIds.put(R.id.tv_number, 2);
	}

	@NonNull
	private final android.widget.TextView meItem;
	@NonNull
	private final android.widget.TextView tvNumber;

	public ItemMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private ItemMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
		);
		this.meItem = (android.widget.TextView) bindings[1];
		this.tvNumber = (android.widget.TextView) bindings[2];
		setRootTag(root);
		// Sets only the full-rebind bit, replacing the all-ones start value, so the first pass
		// writes the empty state.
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
		// Accepts only id 9; other ids return false.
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
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.galdavel.fragrance.bean.basic.OperationVo operation = mOperation;
		// Mask 0x3 joins the operation bit and the full-rebind bit, so either one rewrites all
		// views.
		if ((dirtyFlags & 0x3L) != 0L) {
			this.meItem.setText(operation != null ? operation.getTitle() : null);
			// The icon goes in the top slot, above the title text, unlike the operation row, which
			// puts it on the left.
			this.meItem.setCompoundDrawablesWithIntrinsicBounds(null, operation != null ? operation.getDraw() : null, null, null);
			// The count is written as text even when it is zero. A count of 0 writes "0" but the
			// next line hides the badge, while 3 writes "3" and shows it. A null operation clears
			// the text and hides the badge.
			this.tvNumber.setText(operation != null ? String.valueOf(operation.getCount()) : null);
			this.tvNumber.setVisibility(operation != null && operation.getCount() > 0 ? View.VISIBLE : View.GONE);
		}
	}

	private long mDirtyFlags = 0xffffffffffffffffL;
}
