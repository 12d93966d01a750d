/*
 * Shows one String on the item_auth RadioButton. setValue stores the string, sets dirty bit 0x1
 * and schedules a rebind. The constructor sets 0x2, so the first pass runs even before any value
 * is given. executeBindings reads and clears the bits under the lock, then sets the button text if
 * either bit was set.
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
 * Dirty bits: 0x1 value, 0x2 for a full rebind. Every view is found by its id.
 */
public class ItemAuthBindingImpl extends ItemAuthBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.radio_auth, 1);
	}

	public ItemAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private ItemAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.RadioButton) bindings[1]
		);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x2 alone satisfies the 0x3 mask below, so a full rebind always rewrites the text.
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
		// 17 is this binding's id for value, the same number passed to notifyPropertyChanged in
		// setValue. A non-String argument throws ClassCastException.
		if (17 == variableId) {
			setValue((java.lang.String) variable);
			return true;
		}
		return false;
	}

	@Override
	public void setValue(@Nullable java.lang.String value) {
		this.mValue = value;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(17);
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
			// The flags are cleared inside the lock before the text is applied, so a setValue that
			// arrives during the pass marks a fresh bit for the next pass.
			mDirtyFlags = 0;
		}
		java.lang.String value = mValue;
		if ((dirtyFlags & 0x3L) != 0L) {
			// On the first pass before any setValue, mValue is still null, and the button shows
			// empty text.
			this.radioAuth.setText(value);
		}
	}

	private long mDirtyFlags = 0xffffffffffffffffL;
}
