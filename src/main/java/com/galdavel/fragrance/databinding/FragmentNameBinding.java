package com.galdavel.fragrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galdavel.fragrance.R;

/**
 * Abstract binding for fragment_name. It holds the title bar and the nickname editor and declares
 * no variables.
 */
public abstract class FragmentNameBinding extends ViewDataBinding{

	protected FragmentNameBinding(Object _bindingComponent, View _root, int _localFieldCount
		,android.widget.EditText editNickName
		,com.dalnevik.commons.view.title.TitleBar titleBar
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.editNickName = editNickName;
		this.titleBar = titleBar;
	}

	/**
	 * Final view fields, assigned once from the bindings array in the subclass constructor.
	 */
	public final android.widget.EditText editNickName;
	public final com.dalnevik.commons.view.title.TitleBar titleBar;

	/** Inflates the view with the given the LayoutInflater */
	public static FragmentNameBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	/** Inflates the view with the given the LayoutInflater and the Bindings' DataBindingComponent */
	public static FragmentNameBinding inflate(@NonNull LayoutInflater inflater
			,@Nullable Object unused) {
		// With no parent and attachToRoot false, the inflated root is returned detached.
		return androidx.databinding.ViewDataBinding.<FragmentNameBinding> inflateInternal(inflater, R.layout.fragment_name, null, false, unused);
	}

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static FragmentNameBinding inflate(@NonNull LayoutInflater inflater
			, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	/**
	 * The component argument is passed through unchanged. The non-deprecated overloads supply the
	 * default one.
	 */
	@Deprecated
	/** Inflates the view with the given the LayoutInflater, ViewGroup and the Bindings' DataBindingComponent */
	public static FragmentNameBinding inflate(@NonNull LayoutInflater inflater
			, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object unused) {
		return androidx.databinding.ViewDataBinding.<FragmentNameBinding> inflateInternal(inflater, R.layout.fragment_name, root, attachToRoot, unused);
	}

	/** Binds a view hierarchy with the given view root */
	public static FragmentNameBinding bind(@NonNull View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	/** Binds a view hierarchy with the given view root and the Bindings' DataBindingComponent*/
	public static FragmentNameBinding bind(@NonNull View view, @Nullable Object unused) {
		// The view must be the root of a fragment_name layout for the cast to hold.
		return (FragmentNameBinding)bind(unused, view, R.layout.fragment_name);
	}

}
