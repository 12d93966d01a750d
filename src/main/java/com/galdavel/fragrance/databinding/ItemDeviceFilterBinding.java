/*
 * Exposes the single CheckBox of the item_device_filter layout as cbFilter and has no bindable
 * variables. inflate and bind go through ViewDataBinding with the default binding component. The
 * subclass passes the found CheckBox to the constructor.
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
 * Abstract binding for item_device_filter.
 */
public abstract class ItemDeviceFilterBinding extends ViewDataBinding {

	protected ItemDeviceFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.CheckBox cbFilter
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cbFilter = cbFilter;
	}

	/**
	 * This binding does not bind the checked state; code that reads or changes it works on the
	 * view directly.
	 */
	public final android.widget.CheckBox cbFilter;

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static ItemDeviceFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.<ItemDeviceFilterBinding> inflateInternal(inflater, R.layout.item_device_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static ItemDeviceFilterBinding bind(@NonNull View view) {
		return (ItemDeviceFilterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_device_filter);
	}
}
