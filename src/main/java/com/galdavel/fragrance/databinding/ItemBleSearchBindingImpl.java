package com.galdavel.fragrance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdavel.fragrance.R;

/**
 * Dirty bits: 0x1 ble, 0x2 for a full rebind. Every view is found by its id.
 */
public class ItemBleSearchBindingImpl extends ItemBleSearchBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ble_name, 1);
		sViewsWithIds.put(R.id.text_rssi, 2);
	}

	@NonNull
	private final android.widget.TextView bleName;
	@NonNull
	private final android.widget.TextView textRssi;

	public ItemBleSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 3 slots, for the two ids at slots 1 and 2.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private ItemBleSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
		);
		// These views are not passed up, because the abstract binding exposes no view fields.
		this.bleName = (android.widget.TextView) bindings[1];
		this.textRssi = (android.widget.TextView) bindings[2];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x2 marks a full rebind and also passes the 0x3 mask, so the first pass clears or
			// fills both texts.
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
		// 2 is the ble variable id, the same number used in notifyPropertyChanged(2).
		if (2 == variableId) {
			setBle((com.dalnevik.ble.BleVo) variable);
			return true;
		}
		return false;
	}

	@Override
	public void setBle(@Nullable com.dalnevik.ble.BleVo ble) {
		this.mBle = ble;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(2);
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
		// The object is read once into a local, so both texts in a pass come from the same object
		// even if setBle runs meanwhile.
		com.dalnevik.ble.BleVo ble = mBle;
		if ((dirtyFlags & 0x3L) != 0L) {
			// A null ble clears both texts instead of throwing.
			this.bleName.setText(ble != null ? ble.getBleName() : null);
			// String.valueOf turns the RSSI into text. If it were an int passed straight to
			// setText, it would be taken as a string resource id.
			this.textRssi.setText(ble != null ? String.valueOf(ble.getRssi()) : null);
		}
	}

	private long mDirtyFlags = 0xffffffffffffffffL;
}
