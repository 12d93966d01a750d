/*
 * Binds activity_web. The constructor finds the title bar and web view through the id table, hands
 * them to the parent's fields, then marks everything dirty. There are no variables, so setVariable
 * refuses every id, and a rebind only clears the pending flag.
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
 * Dirty bits: 0x1 for a full rebind. Every view is found by its id.
 */
public class ActivityWebBindingImpl extends ActivityWebBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.title_bar, 1);
		sViewsWithIds.put(R.id.web_view, 2);
	}

	public ActivityWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 3 is the size of the array that mapBindings fills; the table's highest index is 2, so
		// both views fit.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (com.dalnevik.commons.view.title.TitleBar) bindings[1]
				, (android.webkit.WebView) bindings[2]
		);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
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
		return false;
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
	}

	/**
	 * The all-ones start value is replaced by invalidateAll in the constructor, because field
	 * initialisers run right after the super call and before the rest of the constructor body.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;
}
