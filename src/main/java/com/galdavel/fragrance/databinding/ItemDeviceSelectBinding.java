/*
 * Wraps the item_device_select row, whose only view is a check box exposed as a public final field
 * for callers to set and read directly.
 */
package com.galdavel.fragrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdavel.fragrance.R;

/**
 * Abstract binding for item_device_select.
 */
public abstract class ItemDeviceSelectBinding extends ViewDataBinding {

	/**
	 * The single view arrives from the subclass, which finds it by id.
	 */
	protected ItemDeviceSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.CheckBox deviceSelect
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.deviceSelect = deviceSelect;
	}

	public final android.widget.CheckBox deviceSelect;

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static ItemDeviceSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Inflates item_device_select with the default component; attachToRoot decides whether the
		// new view is added to root.
		return ViewDataBinding.<ItemDeviceSelectBinding> inflateInternal(inflater, R.layout.item_device_select, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static ItemDeviceSelectBinding bind(@NonNull View view) {
		return (ItemDeviceSelectBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_device_select);
	}
}
