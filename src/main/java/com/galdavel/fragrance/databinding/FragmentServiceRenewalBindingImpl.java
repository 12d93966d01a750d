/*
 * Implements the service renewal binding, handing five views to the superclass and keeping only
 * the pay button, the one view that receives the click listener. setClick records the listener,
 * marks bit 0x1 and asks for a rebind; executeBindings takes and clears the flags under the lock
 * and sets the listener on the pay button whenever bit 0x1 or the full-rebind bit 0x2 is present.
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
public class FragmentServiceRenewalBindingImpl extends FragmentServiceRenewalBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.device_avatar, 1);
		sViewsWithIds.put(R.id.device_name, 2);
		sViewsWithIds.put(R.id.recycler_view, 3);
		sViewsWithIds.put(R.id.renewal_info, 4);
		sViewsWithIds.put(R.id.service_fee, 5);
		sViewsWithIds.put(R.id.btn_pay, 6);
	}

	@NonNull
	private final android.widget.Button btnPay;

	public FragmentServiceRenewalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Seven slots cover indices 1 to 6 from sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private FragmentServiceRenewalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindings[1]
				, (android.widget.TextView) bindings[2]
				, (androidx.recyclerview.widget.RecyclerView) bindings[3]
				, (android.widget.TextView) bindings[4]
				, (android.widget.TextView) bindings[5]
		);
		this.btnPay = (android.widget.Button) bindings[6];
		setRootTag(root);
		// Ensures a first pass runs even if no variable is ever set, so the pay button gets
		// whatever listener is stored, null by default.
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
		// requestRebind schedules executeBindings rather than running it at once, so several
		// setter calls before the next pass are applied together.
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
		if ((dirtyFlags & 0x3L) != 0L) {
			this.btnPay.setOnClickListener(click);
		}
	}

	private long mDirtyFlags = 0xffffffffffffffffL;
}
