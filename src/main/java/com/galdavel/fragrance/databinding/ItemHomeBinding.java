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
 * Abstract binding for item_home. A device tile: the adapter sets device and click, and fills signal, liquid level and picture itself.
 */
public abstract class ItemHomeBinding extends ViewDataBinding {

	protected ItemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.ImageView deviceBack
		, android.widget.ProgressBar progressLevel
		, android.widget.TextView tvSignal
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.deviceBack = deviceBack;
		this.progressLevel = progressLevel;
		this.tvSignal = tvSignal;
	}

	public final android.widget.ImageView deviceBack;
	public final android.widget.ProgressBar progressLevel;
	public final android.widget.TextView tvSignal;

	@Bindable
	protected @Nullable com.galdavel.fragrance.bean.device.DeviceVo mDevice;

	public abstract void setDevice(@Nullable com.galdavel.fragrance.bean.device.DeviceVo device);

	public @Nullable com.galdavel.fragrance.bean.device.DeviceVo getDevice() {
		return this.mDevice;
	}

	@Bindable
	protected @Nullable android.view.View.OnClickListener mClick;

	public abstract void setClick(@Nullable android.view.View.OnClickListener click);

	public @Nullable android.view.View.OnClickListener getClick() {
		return this.mClick;
	}

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.<ItemHomeBinding> inflateInternal(inflater, R.layout.item_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static ItemHomeBinding bind(@NonNull View view) {
		return (ItemHomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_home);
	}
}
