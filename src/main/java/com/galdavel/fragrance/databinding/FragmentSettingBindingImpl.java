/*
 * Implements the settings binding with two variables tracked by separate dirty bits, so each can
 * be applied on its own. setClick and setCn each store their value, set their bit and request a
 * rebind; executeBindings then sets the listener on six views when the click or full-rebind bit is
 * present, and makes tvIcp visible or gone when the cn or full-rebind bit is present. tvIcp is
 * also one of the six views that receive the listener.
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
 * Dirty bits: 0x1 click, 0x2 cn, 0x4 for a full rebind. Every view is found by its id.
 */
public class FragmentSettingBindingImpl extends FragmentSettingBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.iv_version, 1);
		sViewsWithIds.put(R.id.tv_icp, 2);
		sViewsWithIds.put(R.id.tv_version, 3);
		sViewsWithIds.put(R.id.clear_cache, 4);
		sViewsWithIds.put(R.id.version, 5);
		sViewsWithIds.put(R.id.help_manual, 6);
		sViewsWithIds.put(R.id.btn_logout, 7);
		sViewsWithIds.put(R.id.btn_close_account, 8);
	}

	@NonNull
	private final android.widget.TextView clearCache;
	@NonNull
	private final android.widget.LinearLayout version;
	@NonNull
	private final android.widget.TextView helpManual;
	@NonNull
	private final android.widget.Button btnLogout;
	@NonNull
	private final android.widget.Button btnCloseAccount;

	public FragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Nine slots cover indices 1 to 8 from sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindings[1]
				, (android.widget.TextView) bindings[2]
				, (android.widget.TextView) bindings[3]
		);
		this.clearCache = (android.widget.TextView) bindings[4];
		this.version = (android.widget.LinearLayout) bindings[5];
		this.helpManual = (android.widget.TextView) bindings[6];
		this.btnLogout = (android.widget.Button) bindings[7];
		this.btnCloseAccount = (android.widget.Button) bindings[8];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x4 is the full-rebind bit here, since 0x1 and 0x2 are taken by the two variables;
			// it is included in both masks in executeBindings.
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
		if (3 == variableId) {
			setClick((android.view.View.OnClickListener) variable);
			return true;
		}
		// Ids 3 and 4 match those setClick and setCn notify with; a value of the wrong type for
		// either fails at the cast.
		if (4 == variableId) {
			setCn((java.lang.Boolean) variable);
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
	public void setCn(@Nullable java.lang.Boolean cn) {
		this.mCn = cn;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(4);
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
		java.lang.Boolean cn = mCn;
		// Mask 0x5 is click plus full rebind. Example: after setCn alone the flags are 0x2, 0x2 &
		// 0x5 is zero, and the listeners are left untouched.
		if ((dirtyFlags & 0x5L) != 0L) {
			this.clearCache.setOnClickListener(click);
			this.version.setOnClickListener(click);
			this.helpManual.setOnClickListener(click);
			this.tvIcp.setOnClickListener(click);
			this.btnLogout.setOnClickListener(click);
			this.btnCloseAccount.setOnClickListener(click);
		}
		if ((dirtyFlags & 0x6L) != 0L) {
			// safeUnbox turns a null cn into false, so tvIcp stays hidden until cn is set to true.
			this.tvIcp.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(cn) ? View.VISIBLE : View.GONE);
		}
	}

	private long mDirtyFlags = 0xffffffffffffffffL;
}
