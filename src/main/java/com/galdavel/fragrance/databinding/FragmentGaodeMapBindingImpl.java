/*
 * Concrete map-screen binding that finds seven views by id, passes them all to its base class and
 * then applies two variables: a click listener and an Integer mode. Setters store the value, set a
 * dirty bit and request a rebind. executeBindings snapshots and clears the bits, gives ivClose and
 * tvDoubt the listener, and shows or hides ivClose, radioSummer and tvDoubt according to the mode.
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
 * Dirty bits: 0x1 click, 0x2 show, 0x4 for a full rebind. Every view is found by its id.
 */
public class FragmentGaodeMapBindingImpl extends FragmentGaodeMapBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// The constructor casts slots 1 to 7 in this order, so slot 1 must be a TextView, 2 an
		// ImageView, 3 a MyWebView, 4 and 6 RadioButtons and 5 a RadioGroup.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.iv_close, 1);
		sViewsWithIds.put(R.id.map_location, 2);
		sViewsWithIds.put(R.id.map_view, 3);
		sViewsWithIds.put(R.id.radio_daylight, 4);
		sViewsWithIds.put(R.id.radio_summer, 5);
		sViewsWithIds.put(R.id.radio_utc, 6);
		sViewsWithIds.put(R.id.tv_doubt, 7);
	}

	public FragmentGaodeMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Size 8 fits the highest slot, 7.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}
	private FragmentGaodeMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.TextView) bindings[1]
				, (android.widget.ImageView) bindings[2]
				, (com.galdavel.fragrance.map.MyWebView) bindings[3]
				, (android.widget.RadioButton) bindings[4]
				, (android.widget.RadioGroup) bindings[5]
				, (android.widget.RadioButton) bindings[6]
				, (android.widget.TextView) bindings[7]
		);
		setRootTag(root);
		// Sets the full-rebind bit 0x4, so the first pass sets the listeners and the visibility
		// even if no setter is called.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x4L;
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
		// Ids 3 and 13 go to setClick and setShow; other ids return false.
		if (3 == variableId) {
			setClick((android.view.View.OnClickListener) variable);
			return true;
		}
		if (13 == variableId) {
			setShow((java.lang.Integer) variable);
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
	public void setShow(@Nullable java.lang.Integer show) {
		this.mShow = show;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		// Fires id 13, the same id setVariable routes to setShow.
		notifyPropertyChanged(13);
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
			// Clearing inside the lock keeps a concurrent setter's bit for the next pass instead
			// of dropping it.
			mDirtyFlags = 0;
		}
		android.view.View.OnClickListener click = mClick;
		java.lang.Integer show = mShow;
		// 0x5 is the click bit 0x1 plus the full-rebind bit 0x4.
		if ((dirtyFlags & 0x5L) != 0L) {
			this.ivClose.setOnClickListener(click);
			this.tvDoubt.setOnClickListener(click);
		}
		if ((dirtyFlags & 0x6L) != 0L) {
			// A null mode counts as 1; with mode 1 the three views are GONE, and any other value,
			// for example 2, makes them VISIBLE.
			int mode = show != null ? show : 1;
			this.ivClose.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
			this.radioSummer.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
			this.tvDoubt.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * Starts with every bit set, then invalidateAll in the constructor sets it to 0x4.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;
}
