/*
 * Declares the typed binding for the service renewal layout, exposing the device avatar, device
 * name, list, renewal info and service fee views as public final fields for direct use. The only
 * binding variable is a nullable click listener whose setter is left to a subclass; getClick
 * returns whatever that setter last stored. inflate and bind create or attach an instance using
 * the default binding component.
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
 * Abstract binding for fragment_service_renewal.
 */
public abstract class FragmentServiceRenewalBinding extends ViewDataBinding {

	/**
	 * Parameter order must match the order in which the subclass passes its bindings array slots 1
	 * to 5.
	 */
	protected FragmentServiceRenewalBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.ImageView deviceAvatar
		, android.widget.TextView deviceName
		, androidx.recyclerview.widget.RecyclerView recyclerView
		, android.widget.TextView renewalInfo
		, android.widget.TextView serviceFee
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.deviceAvatar = deviceAvatar;
		this.deviceName = deviceName;
		this.recyclerView = recyclerView;
		this.renewalInfo = renewalInfo;
		this.serviceFee = serviceFee;
	}

	public final android.widget.ImageView deviceAvatar;
	public final android.widget.TextView deviceName;
	public final androidx.recyclerview.widget.RecyclerView recyclerView;
	public final android.widget.TextView renewalInfo;
	public final android.widget.TextView serviceFee;

	/**
	 * Null until setClick runs; the field is protected so the subclass setter can write it.
	 */
	@Bindable
	protected @Nullable android.view.View.OnClickListener mClick;

	public abstract void setClick(@Nullable android.view.View.OnClickListener click);

	public @Nullable android.view.View.OnClickListener getClick() {
		return this.mClick;
	}

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static FragmentServiceRenewalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.<FragmentServiceRenewalBinding> inflateInternal(inflater, R.layout.fragment_service_renewal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static FragmentServiceRenewalBinding bind(@NonNull View view) {
		return (FragmentServiceRenewalBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_service_renewal);
	}
}
