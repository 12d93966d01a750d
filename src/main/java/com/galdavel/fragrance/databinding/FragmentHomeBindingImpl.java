/*
 * Implements the home screen binding: the list and the swipe-refresh layout are handed to the
 * superclass as public fields, while the search, filter, QR code and two add views are kept
 * privately and only receive the click listener. setClick marks bit 0x1 and schedules a rebind,
 * and executeBindings takes and clears the flags under the lock before reapplying the listener to
 * all five private views.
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
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.recycler_view, 1);
		sViewsWithIds.put(R.id.swipe_refresh, 2);
		sViewsWithIds.put(R.id.tv_search, 3);
		sViewsWithIds.put(R.id.iv_filter, 4);
		sViewsWithIds.put(R.id.qr_code, 5);
		sViewsWithIds.put(R.id.add_ble, 6);
		sViewsWithIds.put(R.id.add_wifi, 7);
	}

	@NonNull
	private final android.widget.TextView tvSearch;
	@NonNull
	private final android.widget.TextView ivFilter;
	@NonNull
	private final android.widget.TextView qrCode;
	@NonNull
	private final android.widget.TextView addBle;
	@NonNull
	private final android.widget.TextView addWifi;

	public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Eight slots cover indices 1 to 7 from sViewsWithIds; index 0 is never read in this
		// class.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}
	private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots 1 and 2 go to the superclass, which exposes them as public fields; the remaining
		// slots stay private here.
		super(bindingComponent, root, 0
				, (androidx.recyclerview.widget.RecyclerView) bindings[1]
				, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
		);
		this.tvSearch = (android.widget.TextView) bindings[3];
		this.ivFilter = (android.widget.TextView) bindings[4];
		this.qrCode = (android.widget.TextView) bindings[5];
		this.addBle = (android.widget.TextView) bindings[6];
		this.addWifi = (android.widget.TextView) bindings[7];
		setRootTag(root);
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
		// Only variable id 3, the same id setClick notifies with, is accepted; any other id
		// returns false to signal it was not handled here.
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
			// Taking and zeroing the flags in one locked step means a bit set by a later setter is
			// kept for the next pass rather than lost.
			mDirtyFlags = 0;
		}
		android.view.View.OnClickListener click = mClick;
		if ((dirtyFlags & 0x3L) != 0L) {
			this.tvSearch.setOnClickListener(click);
			this.ivFilter.setOnClickListener(click);
			this.qrCode.setOnClickListener(click);
			this.addBle.setOnClickListener(click);
			this.addWifi.setOnClickListener(click);
		}
	}

	private long mDirtyFlags = 0xffffffffffffffffL;
}
