/*
 * Abstract binding for a header layout with no bound variables. It exposes five of its views as
 * public final fields, filled by the subclass constructor, plus inflate and bind factories that
 * use the default binding component.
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
 * Abstract binding for layout_device_header.
 */
public abstract class LayoutDeviceHeaderBinding extends ViewDataBinding {

	/**
	 * The parameter order must match the order in which the subclass passes bindings slots 1 to 5.
	 */
	protected LayoutDeviceHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.TextView bootTime
		, android.widget.TextView concentration
		, android.widget.ImageView deviceBack
		, android.widget.TextView tvCsp
		, android.widget.TextView tvStatus
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bootTime = bootTime;
		this.concentration = concentration;
		this.deviceBack = deviceBack;
		this.tvCsp = tvCsp;
		this.tvStatus = tvStatus;
	}

	public final android.widget.TextView bootTime;
	public final android.widget.TextView concentration;
	public final android.widget.ImageView deviceBack;
	public final android.widget.TextView tvCsp;
	public final android.widget.TextView tvStatus;

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static LayoutDeviceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// attachToRoot behaves as in LayoutInflater.inflate; the concrete binding is chosen by the
		// layout id.
		return ViewDataBinding.<LayoutDeviceHeaderBinding> inflateInternal(inflater, R.layout.layout_device_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static LayoutDeviceHeaderBinding bind(@NonNull View view) {
		// The result is cast to this type, so the view must come from this layout.
		return (LayoutDeviceHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_device_header);
	}
}
