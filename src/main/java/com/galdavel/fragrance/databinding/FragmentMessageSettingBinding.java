package com.galdavel.fragrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galdavel.fragrance.R;

/**
 * Abstract binding for fragment_message_setting. It holds the title bar and the network checkbox
 * and declares no variables.
 */
public abstract class FragmentMessageSettingBinding extends ViewDataBinding{

	protected FragmentMessageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
		,android.widget.CheckBox checkNetwork
		,com.dalnevik.commons.view.title.TitleBar titleBar
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.checkNetwork = checkNetwork;
		this.titleBar = titleBar;
	}

	/**
	 * Final view fields, assigned once from the bindings array in the subclass constructor.
	 */
	public final android.widget.CheckBox checkNetwork;
	public final com.dalnevik.commons.view.title.TitleBar titleBar;

	/** Inflates the view with the given the LayoutInflater */
	public static FragmentMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	/** Inflates the view with the given the LayoutInflater and the Bindings' DataBindingComponent */
	public static FragmentMessageSettingBinding inflate(@NonNull LayoutInflater inflater
			,@Nullable Object unused) {
		// With no parent and attachToRoot false, the inflated root is returned detached.
		return androidx.databinding.ViewDataBinding.<FragmentMessageSettingBinding> inflateInternal(inflater, R.layout.fragment_message_setting, null, false, unused);
	}

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static FragmentMessageSettingBinding inflate(@NonNull LayoutInflater inflater
			, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	/**
	 * The component argument is passed through unchanged. The non-deprecated overloads supply the
	 * default one.
	 */
	@Deprecated
	/** Inflates the view with the given the LayoutInflater, ViewGroup and the Bindings' DataBindingComponent */
	public static FragmentMessageSettingBinding inflate(@NonNull LayoutInflater inflater
			, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object unused) {
		return androidx.databinding.ViewDataBinding.<FragmentMessageSettingBinding> inflateInternal(inflater, R.layout.fragment_message_setting, root, attachToRoot, unused);
	}

	/** Binds a view hierarchy with the given view root */
	public static FragmentMessageSettingBinding bind(@NonNull View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	/** Binds a view hierarchy with the given view root and the Bindings' DataBindingComponent*/
	public static FragmentMessageSettingBinding bind(@NonNull View view, @Nullable Object unused) {
		// The view must be the root of a fragment_message_setting layout for the cast to hold.
		return (FragmentMessageSettingBinding)bind(unused, view, R.layout.fragment_message_setting);
	}

}
