/*
 * Exposes the four views of a device search row as public final fields for callers to fill
 * directly: the avatar image and the name, time and power texts. inflate and bind create the
 * binding for item_device_search through the default component.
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
 * Abstract binding for item_device_search.
 */
public abstract class ItemDeviceSearchBinding extends ViewDataBinding {

	/**
	 * Subclasses pass the views in the declared order; each field is set exactly once.
	 */
	protected ItemDeviceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.ImageView deviceAvatar
		, android.widget.TextView deviceName
		, android.widget.TextView deviceTime
		, android.widget.TextView powerOn
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.deviceAvatar = deviceAvatar;
		this.deviceName = deviceName;
		this.deviceTime = deviceTime;
		this.powerOn = powerOn;
	}

	public final android.widget.ImageView deviceAvatar;
	public final android.widget.TextView deviceName;
	public final android.widget.TextView deviceTime;
	public final android.widget.TextView powerOn;

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static ItemDeviceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Passing a parent with attachToRoot false gives the view matching layout parameters
		// without adding it to the parent.
		return ViewDataBinding.<ItemDeviceSearchBinding> inflateInternal(inflater, R.layout.item_device_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static ItemDeviceSearchBinding bind(@NonNull View view) {
		// Uses the same default component as inflate, so both paths build the binding the same
		// way.
		return (ItemDeviceSearchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_device_search);
	}
}
