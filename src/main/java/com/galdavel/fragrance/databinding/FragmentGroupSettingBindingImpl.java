/*
 * Implements the group settings binding by locating eight views through the id table, then wiring
 * all of them to the one shared click listener. setClick stores the listener, marks it dirty and
 * schedules a rebind; executeBindings later reads and clears the dirty flags under the instance
 * lock and reapplies the listener whenever either the listener bit or the full-rebind bit was set.
 * Because the constructor ends with invalidateAll, the first rebind always applies the listener,
 * even if it is still null.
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
public class FragmentGroupSettingBindingImpl extends FragmentGroupSettingBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Maps each view id to its slot in the bindings array; slots 1 to 8 are filled and then
		// cast by the private constructor in this same order.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.modify_group_name, 1);
		sViewsWithIds.put(R.id.add_device, 2);
		sViewsWithIds.put(R.id.remove_device, 3);
		sViewsWithIds.put(R.id.batch_timer, 4);
		sViewsWithIds.put(R.id.batch_authorization, 5);
		sViewsWithIds.put(R.id.batch_transfer, 6);
		sViewsWithIds.put(R.id.batch_set_oil, 7);
		sViewsWithIds.put(R.id.btn_delete_group, 8);
	}

	@NonNull
	private final android.widget.TextView modifyGroupName;
	@NonNull
	private final android.widget.TextView addDevice;
	@NonNull
	private final android.widget.TextView removeDevice;
	@NonNull
	private final android.widget.TextView batchTimer;
	@NonNull
	private final android.widget.TextView batchAuthorization;
	@NonNull
	private final android.widget.TextView batchTransfer;
	@NonNull
	private final android.widget.TextView batchSetOil;
	@NonNull
	private final android.widget.Button btnDeleteGroup;

	public FragmentGroupSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The size 9 leaves room for the slot indices up to 8 taken from sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private FragmentGroupSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
		);
		this.modifyGroupName = (android.widget.TextView) bindings[1];
		this.addDevice = (android.widget.TextView) bindings[2];
		this.removeDevice = (android.widget.TextView) bindings[3];
		this.batchTimer = (android.widget.TextView) bindings[4];
		this.batchAuthorization = (android.widget.TextView) bindings[5];
		this.batchTransfer = (android.widget.TextView) bindings[6];
		this.batchSetOil = (android.widget.TextView) bindings[7];
		this.btnDeleteGroup = (android.widget.Button) bindings[8];
		setRootTag(root);
		// Sets the full-rebind bit so the first executeBindings sets the listener on all eight
		// views.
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
		this.mClick = click;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	/**
	 * No observable fields are tracked (local field count 0), so a field change never needs a
	 * rebind.
	 */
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
		// Example: after setClick alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so every view
		// gets the listener again; a null listener removes the existing one from each view.
		if ((dirtyFlags & 0x3L) != 0L) {
			this.modifyGroupName.setOnClickListener(click);
			this.addDevice.setOnClickListener(click);
			this.removeDevice.setOnClickListener(click);
			this.batchTimer.setOnClickListener(click);
			this.batchAuthorization.setOnClickListener(click);
			this.batchTransfer.setOnClickListener(click);
			this.batchSetOil.setOnClickListener(click);
			this.btnDeleteGroup.setOnClickListener(click);
		}
	}

	private long mDirtyFlags = 0xffffffffffffffffL;
}
