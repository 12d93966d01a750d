/*
 * Renders one staff row from a UserVo and a click listener. setUser and setClick store the value,
 * set a dirty bit, notify observers and request a rebind, and executeBindings later updates only
 * the views whose bits are set. Both views are private and found through sViewsWithIds, so callers
 * affect them only by setting the two variables.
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
 * Dirty bits: 0x1 user, 0x2 click, 0x4 for a full rebind. Every view is found by its id.
 */
public class ItemStaffBindingImpl extends ItemStaffBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_name, 1);
		sViewsWithIds.put(R.id.btn_staff_delete, 2);
	}

	@NonNull
	private final android.widget.TextView tvName;
	@NonNull
	private final android.widget.Button btnStaffDelete;

	public ItemStaffBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Array length 3 covers slots 1 and 2 from sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private ItemStaffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
		);
		this.tvName = (android.widget.TextView) bindings[1];
		this.btnStaffDelete = (android.widget.Button) bindings[2];
		setRootTag(root);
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
		// 16 and 3 are the same ids that setUser and setClick pass to notifyPropertyChanged; any
		// other id returns false, so the caller can tell the variable does not belong to this
		// layout.
		if (16 == variableId) {
			setUser((com.galdavel.fragrance.bean.user.UserVo) variable);
			return true;
		}
		if (3 == variableId) {
			setClick((android.view.View.OnClickListener) variable);
			return true;
		}
		return false;
	}

	@Override
	public void setUser(@Nullable com.galdavel.fragrance.bean.user.UserVo user) {
		this.mUser = user;
		synchronized(this) {
			// The field is written before the lock, and the bit is ORed in so that a pending bit
			// from the other setter or a full rebind is kept.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(16);
		super.requestRebind();
	}

	@Override
	public void setClick(@Nullable android.view.View.OnClickListener click) {
		this.mClick = click;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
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
		com.galdavel.fragrance.bean.user.UserVo user = mUser;
		android.view.View.OnClickListener click = mClick;
		// 0x6 means click or full rebind: after setUser alone the flags are 0x1, and 0x1 & 0x6 is
		// 0, so the listener is left as it is.
		if ((dirtyFlags & 0x6L) != 0L) {
			this.btnStaffDelete.setOnClickListener(click);
		}
		if ((dirtyFlags & 0x5L) != 0L) {
			// Example: nickname "Ann" and name "Lee" give "Ann (Lee)"; a null user clears the text
			// and the tag, and a null nickname or name shows as the word null through Java string
			// concatenation.
			this.tvName.setText(user != null ? user.getNickname() + " (" + user.getName() + ")" : null);
			// A listener given the button can read the row's user back from this tag.
			this.btnStaffDelete.setTag(user);
		}
	}

	private long mDirtyFlags = 0xffffffffffffffffL;
}
