/*
 * Holds the eight views of a renewal row, found by id in the layout, as public final fields, so
 * callers set their text, check state and visibility directly; the layout declares no bound
 * variables. inflate creates the views from item_device_renewal, and bind wraps a view already
 * inflated from it, both through the default binding component.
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
 * Abstract binding for item_device_renewal.
 */
public abstract class ItemDeviceRenewalBinding extends ViewDataBinding {

	/**
	 * Called only by subclasses, which pass the views in this fixed order; each final field is set
	 * once here.
	 */
	protected ItemDeviceRenewalBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.TextView activateTime
		, android.widget.CheckBox checkSelect
		, android.widget.TextView deviceName
		, android.widget.TextView expireDate
		, android.widget.TextView payStatus
		, android.widget.LinearLayout renewalInfoView
		, android.widget.TextView simCard
		, android.widget.TextView tvTime
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.activateTime = activateTime;
		this.checkSelect = checkSelect;
		this.deviceName = deviceName;
		this.expireDate = expireDate;
		this.payStatus = payStatus;
		this.renewalInfoView = renewalInfoView;
		this.simCard = simCard;
		this.tvTime = tvTime;
	}

	public final android.widget.TextView activateTime;
	public final android.widget.CheckBox checkSelect;
	public final android.widget.TextView deviceName;
	public final android.widget.TextView expireDate;
	public final android.widget.TextView payStatus;
	public final android.widget.LinearLayout renewalInfoView;
	public final android.widget.TextView simCard;
	public final android.widget.TextView tvTime;

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static ItemDeviceRenewalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// When attachToRoot is false, root only supplies layout parameters and the caller adds the
		// view itself.
		return ViewDataBinding.<ItemDeviceRenewalBinding> inflateInternal(inflater, R.layout.item_device_renewal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static ItemDeviceRenewalBinding bind(@NonNull View view) {
		// The view must be the root of an item_device_renewal layout, and the result is cast to
		// this binding type.
		return (ItemDeviceRenewalBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_device_renewal);
	}
}
