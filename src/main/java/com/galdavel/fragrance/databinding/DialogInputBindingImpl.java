/*
 * Implements the dialog_input binding. Of the five views found by id, the input box and two text
 * views go to the parent, while the cancel image and confirm button stay private. Both private
 * views receive mClick. setClick and invalidateAll set flag bits 0x1 and 0x2 and ask for a rebind.
 * executeBindings reads and clears the bits atomically and reassigns the listener if any bit was
 * set.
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
 * Dirty bits: 0x1 click, 0x2 for a full rebind. Every view is found by its id.
 */
public class DialogInputBindingImpl extends DialogInputBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.edit_input, 1);
		sViewsWithIds.put(R.id.tv_point, 2);
		sViewsWithIds.put(R.id.tv_title, 3);
		sViewsWithIds.put(R.id.image_cancel, 4);
		sViewsWithIds.put(R.id.btn_confirm, 5);
	}

	/**
	 * Held only to attach the click listener; no getter exposes them.
	 */
	@NonNull
	private final android.widget.ImageView imageCancel;
	@NonNull
	private final android.widget.Button btnConfirm;

	public DialogInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 6 is one past the highest index, 5.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private DialogInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.EditText) bindings[1]
				, (android.widget.TextView) bindings[2]
				, (android.widget.TextView) bindings[3]
		);
		this.imageCancel = (android.widget.ImageView) bindings[4];
		this.btnConfirm = (android.widget.Button) bindings[5];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigning rather than OR-ing is enough here: 0x2 alone already passes the 0x3 check,
			// so a pending 0x1 is in effect not lost.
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
		// Other ids return false and change nothing.
		if (3 == variableId) {
			setClick((android.view.View.OnClickListener) variable);
			return true;
		}
		return false;
	}

	@Override
	public void setClick(@Nullable android.view.View.OnClickListener click) {
		this.mClick = click;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(3);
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
		android.view.View.OnClickListener click = mClick;
		// With flags 0x1, 0x2 or 0x3 the AND is non-zero, and both views get the current mClick.
		if ((dirtyFlags & 0x3L) != 0L) {
			this.imageCancel.setOnClickListener(click);
			this.btnConfirm.setOnClickListener(click);
		}
	}

	private long mDirtyFlags = 0xffffffffffffffffL;
}
