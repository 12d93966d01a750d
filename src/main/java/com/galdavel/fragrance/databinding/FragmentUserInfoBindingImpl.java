/*
 * Connects the fragment_user_info views to a single click listener. The constructor locates views
 * by id through mapBindings, stores them, and marks everything dirty. setClick records the
 * listener and sets dirty bit 0x1. executeBindings takes and clears the bits under the object lock
 * and, if 0x1 or 0x2 is set, installs the same listener on five views. mDirtyFlags is the state
 * shared between the setters and executeBindings, which is why each access to it is synchronized.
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
public class FragmentUserInfoBindingImpl extends FragmentUserInfoBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Maps each view id to its slot in the array that mapBindings returns. The constructor
		// indexes and casts by these slot numbers, so changing a number here means changing the
		// matching cast below.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.email, 1);
		sViewsWithIds.put(R.id.iv_avatar, 2);
		sViewsWithIds.put(R.id.mobile, 3);
		sViewsWithIds.put(R.id.tv_email, 4);
		sViewsWithIds.put(R.id.tv_mobile, 5);
		sViewsWithIds.put(R.id.tv_nick_name, 6);
		sViewsWithIds.put(R.id.avatar, 7);
		sViewsWithIds.put(R.id.nick_name, 8);
		sViewsWithIds.put(R.id.modify_password, 9);
	}

	/**
	 * These three views are reached only from this class, to receive the click listener; the
	 * abstract binding does not expose them.
	 */
	@NonNull
	private final android.widget.LinearLayout avatar;
	@NonNull
	private final android.widget.LinearLayout nickName;
	@NonNull
	private final android.widget.TextView modifyPassword;

	public FragmentUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The array is sized 10 because the largest slot used is 9.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}
	private FragmentUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.LinearLayout) bindings[1]
				, (android.widget.ImageView) bindings[2]
				, (android.widget.LinearLayout) bindings[3]
				, (android.widget.TextView) bindings[4]
				, (android.widget.TextView) bindings[5]
				, (android.widget.TextView) bindings[6]
		);
		this.avatar = (android.widget.LinearLayout) bindings[7];
		this.nickName = (android.widget.LinearLayout) bindings[8];
		this.modifyPassword = (android.widget.TextView) bindings[9];
		setRootTag(root);
		// This replaces the all-ones field initializer with 0x2 and schedules the first pass. The
		// listener, which is null until setClick runs, is therefore applied at least once.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// This assigns rather than ORs, because 0x2 alone already passes the 0x3 test in
			// executeBindings.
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
		// 3 is this binding's id for click, the same number passed to notifyPropertyChanged in
		// setClick. An argument of another type throws ClassCastException at the cast.
		if (3 == variableId) {
			setClick((android.view.View.OnClickListener) variable);
			return true;
		}
		// Returning false tells the caller this binding has no variable with that id.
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
			// The flags are copied and cleared under the lock, so a setter that runs meanwhile
			// sets its bit for the next pass instead of losing it.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		android.view.View.OnClickListener click = mClick;
		// Example: after only setClick the flags are 0x1, and 0x1 & 0x3 is nonzero, so all five
		// views get the listener. With flags 0 nothing is touched.
		if ((dirtyFlags & 0x3L) != 0L) {
			this.avatar.setOnClickListener(click);
			this.nickName.setOnClickListener(click);
			this.mobile.setOnClickListener(click);
			this.email.setOnClickListener(click);
			this.modifyPassword.setOnClickListener(click);
		}
	}

	private long mDirtyFlags = 0xffffffffffffffffL;
}
