/*
 * Implements the dialog_app_upgrade binding. The description view goes to the parent, while the
 * upgrade button and close view are kept here and share the single listener in mClick. setClick
 * marks bit 0x1 and invalidateAll marks bit 0x2, and both then request a rebind. executeBindings
 * clears the bits and attaches the listener to both views.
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
public class DialogAppUpgradeBindingImpl extends DialogAppUpgradeBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.text_description, 1);
		sViewsWithIds.put(R.id.btn_upgrade_immediately, 2);
		sViewsWithIds.put(R.id.iv_close, 3);
	}

	@NonNull
	private final android.widget.Button btnUpgradeImmediately;
	@NonNull
	private final android.widget.TextView ivClose;

	public DialogAppUpgradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 4 sizes the array for indices 1 to 3 from sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private DialogAppUpgradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.TextView) bindings[1]
		);
		this.btnUpgradeImmediately = (android.widget.Button) bindings[2];
		this.ivClose = (android.widget.TextView) bindings[3];
		setRootTag(root);
		// Marks the full-rebind bit, so the first bind attaches mClick, possibly null, before any
		// setClick call.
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
		if (3 == variableId) {
			setClick((android.view.View.OnClickListener) variable);
			return true;
		}
		return false;
	}

	@Override
	public void setClick(@Nullable android.view.View.OnClickListener click) {
		// The field is written before the flag, so the bind that the flag triggers reads the new
		// listener.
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
		// Any set bit triggers this. A null mClick is passed through, which removes a listener set
		// earlier.
		if ((dirtyFlags & 0x3L) != 0L) {
			this.btnUpgradeImmediately.setOnClickListener(click);
			this.ivClose.setOnClickListener(click);
		}
	}

	private long mDirtyFlags = 0xffffffffffffffffL;
}
