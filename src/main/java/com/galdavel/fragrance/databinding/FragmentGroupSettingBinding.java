/*
 * Declares the typed binding for the group settings layout: a single nullable click listener,
 * stored in mClick, is the only variable, and the concrete subclass supplies setClick. Callers
 * obtain an instance through inflate or bind, both of which use the default binding component and
 * this layout resource.
 */
package com.galdavel.fragrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdavel.fragrance.R;

/**
 * Abstract binding for fragment_group_setting.
 */
public abstract class FragmentGroupSettingBinding extends ViewDataBinding {

	protected FragmentGroupSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
		) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	@Bindable
	protected @Nullable android.view.View.OnClickListener mClick;

	public abstract void setClick(@Nullable android.view.View.OnClickListener click);

	public @Nullable android.view.View.OnClickListener getClick() {
		return this.mClick;
	}

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static FragmentGroupSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.<FragmentGroupSettingBinding> inflateInternal(inflater, R.layout.fragment_group_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static FragmentGroupSettingBinding bind(@NonNull View view) {
		// Passing the layout id lets the library pick the implementation that matches this layout;
		// the cast relies on that.
		return (FragmentGroupSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_group_setting);
	}
}
