/*
 * Abstract binding for a device filter popup. It exposes three RecyclerViews as public final
 * fields and holds one bindable click listener whose setter the subclass implements. It also
 * provides factories that inflate or bind the popup_device_filter layout with the default
 * component.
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
 * Abstract binding for popup_device_filter.
 */
public abstract class PopupDeviceFilterBinding extends ViewDataBinding {

	/**
	 * The recycler parameters arrive in the order of slots 1 to 3 in the subclass's id table.
	 */
	protected PopupDeviceFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
		, androidx.recyclerview.widget.RecyclerView distributionNetworkRecycler
		, androidx.recyclerview.widget.RecyclerView networkRecycler
		, androidx.recyclerview.widget.RecyclerView switchRecycler
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.distributionNetworkRecycler = distributionNetworkRecycler;
		this.networkRecycler = networkRecycler;
		this.switchRecycler = switchRecycler;
	}

	/**
	 * Nothing in these bindings sets adapters or layout managers on the recyclers, so that stays
	 * with the code holding the binding.
	 */
	public final androidx.recyclerview.widget.RecyclerView distributionNetworkRecycler;
	public final androidx.recyclerview.widget.RecyclerView networkRecycler;
	public final androidx.recyclerview.widget.RecyclerView switchRecycler;

	/**
	 * The subclass pushes this listener to its reset and confirm buttons on each rebind that
	 * follows setClick.
	 */
	@Bindable
	protected @Nullable android.view.View.OnClickListener mClick;

	public abstract void setClick(@Nullable android.view.View.OnClickListener click);

	public @Nullable android.view.View.OnClickListener getClick() {
		return this.mClick;
	}

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static PopupDeviceFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// attachToRoot behaves as in LayoutInflater.inflate.
		return ViewDataBinding.<PopupDeviceFilterBinding> inflateInternal(inflater, R.layout.popup_device_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static PopupDeviceFilterBinding bind(@NonNull View view) {
		// The result is cast to this type, so the view must come from this layout.
		return (PopupDeviceFilterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.popup_device_filter);
	}
}
