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
 * Abstract binding for dialog_device_mode. Each choice carries its mode (1 hotspot, 2 smart, 3 Bluetooth) as its tag.
 */
public abstract class DialogDeviceModeBinding extends ViewDataBinding {

	protected DialogDeviceModeBinding(Object _bindingComponent, View _root, int _localFieldCount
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
	public static DialogDeviceModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.<DialogDeviceModeBinding> inflateInternal(inflater, R.layout.dialog_device_mode, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static DialogDeviceModeBinding bind(@NonNull View view) {
		return (DialogDeviceModeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_device_mode);
	}
}
