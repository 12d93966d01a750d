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
 * Abstract binding for activity_ble. show: 0 connected, 1 Bluetooth off (offers to turn it on), 2 disconnected (offers to retry).
 */
public abstract class ActivityBleBinding extends ViewDataBinding {

	protected ActivityBleBinding(Object _bindingComponent, View _root, int _localFieldCount
		) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	@Bindable
	protected @Nullable android.view.View.OnClickListener mClick;

	public abstract void setClick(@Nullable android.view.View.OnClickListener click);

	public @Nullable android.view.View.OnClickListener getClick() {
		return this.mClick;
	}

	@Bindable
	protected @Nullable java.lang.Integer mShow;

	public abstract void setShow(@Nullable java.lang.Integer show);

	public @Nullable java.lang.Integer getShow() {
		return this.mShow;
	}

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static ActivityBleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.<ActivityBleBinding> inflateInternal(inflater, R.layout.activity_ble, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static ActivityBleBinding bind(@NonNull View view) {
		return (ActivityBleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_ble);
	}
}
