/*
 * Exposes the one TextView of item_device_more as tvMore and has no bindable variables. The static
 * inflate and bind methods delegate to ViewDataBinding with the default component. The subclass
 * finds the view and passes it to the constructor.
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
 * Abstract binding for item_device_more.
 */
public abstract class ItemDeviceMoreBinding extends ViewDataBinding {

	protected ItemDeviceMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.TextView tvMore
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tvMore = tvMore;
	}

	/**
	 * This binding never sets the text; callers write it directly.
	 */
	public final android.widget.TextView tvMore;

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static ItemDeviceMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.<ItemDeviceMoreBinding> inflateInternal(inflater, R.layout.item_device_more, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static ItemDeviceMoreBinding bind(@NonNull View view) {
		return (ItemDeviceMoreBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_device_more);
	}
}
