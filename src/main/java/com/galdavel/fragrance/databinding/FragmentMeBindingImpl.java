/*
 * Wires one click listener to three views: the avatar, the user name and the nickname. setClick
 * stores the listener, sets bit 0x1 and requests a rebind. invalidateAll sets bit 0x2 instead.
 * executeBindings applies the listener when either bit is present, under mask 0x3. The user view
 * and the recycler are only exposed as fields and are never updated here.
 */
package com.galdavel.fragrance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdavel.fragrance.R;

public class FragmentMeBindingImpl extends FragmentMeBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The user view and the recycler take slots 4 and 5 of the six-slot bindings array; slots
		// 0 to 3 hold the root, the avatar, the nickname and the user name.
		sViewsWithIds.put(R.id.user_view, 4);
		sViewsWithIds.put(R.id.recycler_view, 5);
	}

	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public FragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.TextView) bindings[2]
				, (com.dalnevik.commons.view.noscroll.NoScrollRecyclerView) bindings[5]
				, (android.widget.ImageView) bindings[1]
				, (android.widget.TextView) bindings[3]
				, (android.widget.LinearLayout) bindings[4]
		);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.nickName.setTag(null);
		this.userAvatar.setTag(null);
		this.userName.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Sets the flags rather than ORing them, so a pending bit 0x1 is dropped; 0x2
				// still matches mask 0x3, so the listener is reapplied.
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
			// Only id 3 is accepted; any other id returns false without storing anything.
			if (3 == variableId) {
				setClick((android.view.View.OnClickListener) variable);
			}
			else {
				variableSet = false;
			}
		return variableSet;
	}

	@Override
	public void setClick(@Nullable android.view.View.OnClickListener Click) {
		this.mClick = Click;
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
			// Snapshot and clear happen under the lock. mClick is read afterwards, so a setter
			// that races this pass is picked up by the next one.
			mDirtyFlags = 0;
		}
		android.view.View.OnClickListener click = mClick;

		if ((dirtyFlags & 0x3L) != 0L) {

			this.nickName.setOnClickListener(click);
			this.userAvatar.setOnClickListener(click);
			this.userName.setOnClickListener(click);
		}
	}
	private long mDirtyFlags = 0xffffffffffffffffL;
}
