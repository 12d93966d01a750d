/*
 * Declares the typed view fields and the click property for device_popup, plus two ways to get a
 * binding: inflate builds the view tree from the layout, and bind wraps an existing tree. A
 * subclass receives the views in its constructor and must supply setClick. In the implementation
 * here, setClick stores mClick and requests a rebind that attaches it. getClick only returns what
 * was stored, which is null until it is set.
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
 * Abstract binding for device_popup.
 */
public abstract class DevicePopupBinding extends ViewDataBinding {

	protected DevicePopupBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.TextView authorized
		, android.widget.TextView bootTime
		, android.widget.TextView concentration
		, android.widget.TextView deviceType
		, android.widget.TextView distribution
		, android.widget.ImageView ivAvatar
		, android.widget.TextView nickName
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.authorized = authorized;
		this.bootTime = bootTime;
		this.concentration = concentration;
		this.deviceType = deviceType;
		this.distribution = distribution;
		this.ivAvatar = ivAvatar;
		this.nickName = nickName;
	}

	/**
	 * Views exposed to callers; they are fixed at construction and never reassigned.
	 */
	public final android.widget.TextView authorized;
	public final android.widget.TextView bootTime;
	public final android.widget.TextView concentration;
	public final android.widget.TextView deviceType;
	public final android.widget.TextView distribution;
	public final android.widget.ImageView ivAvatar;
	public final android.widget.TextView nickName;

	@Bindable
	protected @Nullable android.view.View.OnClickListener mClick;

	public abstract void setClick(@Nullable android.view.View.OnClickListener click);

	public @Nullable android.view.View.OnClickListener getClick() {
		return this.mClick;
	}

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static DevicePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default binding component and passes attachToRoot through, so with false the
		// caller adds the root view itself.
		return ViewDataBinding.<DevicePopupBinding> inflateInternal(inflater, R.layout.device_popup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static DevicePopupBinding bind(@NonNull View view) {
		return (DevicePopupBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.device_popup);
	}
}
