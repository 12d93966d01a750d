/*
 * Binds a layout's root linear layout, title bar and checkbox but drives no values. There are no
 * variables, so executeBindings only clears the dirty flags. invalidateAll sets bit 0x1 and
 * schedules a pass, which keeps hasPendingBindings true until that pass runs.
 */
package com.galdavel.fragrance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdavel.fragrance.R;

public class FragmentMessageSettingBindingImpl extends FragmentMessageSettingBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The title bar takes slot 1 and the checkbox slot 2; slot 0 is the root, which gives the
		// three-slot array below.
		sViewsWithIds.put(R.id.title_bar, 1);
		sViewsWithIds.put(R.id.check_network, 2);
	}

	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public FragmentMessageSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private FragmentMessageSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.CheckBox) bindings[2]
				, (com.dalnevik.commons.view.title.TitleBar) bindings[1]
		);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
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
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
			// Returns true for every id without storing the value.
			return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// There is nothing to apply; clearing the flags is all that ends the pending state.
			mDirtyFlags = 0;
		}
	}
	private long mDirtyFlags = 0xffffffffffffffffL;
}
