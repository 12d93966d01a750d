package com.galdavel.fragrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galdavel.fragrance.R;

/**
 * Abstract binding for fragment_me. It exposes five views and one variable, click.
 * FragmentMeBindingImpl supplies the dirty tracking.
 */
public abstract class FragmentMeBinding extends ViewDataBinding{

	protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount
		,android.widget.TextView nickName
		,com.dalnevik.commons.view.noscroll.NoScrollRecyclerView recyclerView
		,android.widget.ImageView userAvatar
		,android.widget.TextView userName
		,android.widget.LinearLayout userView
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.nickName = nickName;
		this.recyclerView = recyclerView;
		this.userAvatar = userAvatar;
		this.userName = userName;
		this.userView = userView;
	}

	public final android.widget.TextView nickName;
	public final com.dalnevik.commons.view.noscroll.NoScrollRecyclerView recyclerView;
	public final android.widget.ImageView userAvatar;
	public final android.widget.TextView userName;
	public final android.widget.LinearLayout userView;

	/** Variable Setter */
	public abstract void setClick(@Nullable android.view.View.OnClickListener click);

	public @Nullable android.view.View.OnClickListener getClick() {
		return this.mClick;
	}

	@Bindable
	protected @Nullable android.view.View.OnClickListener mClick;

	/** Inflates the view with the given the LayoutInflater */
	public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
		// Uses the default DataBindingComponent, which may be null.
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	/**
	 * The component argument is passed through unchanged. The non-deprecated overloads supply the
	 * default one.
	 */
	@Deprecated
	/** Inflates the view with the given the LayoutInflater and the Bindings' DataBindingComponent */
	public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater
			,@Nullable Object unused) {
		// With no parent and attachToRoot false, the inflated root is returned detached.
		return androidx.databinding.ViewDataBinding.<FragmentMeBinding> inflateInternal(inflater, R.layout.fragment_me, null, false, unused);
	}

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater
			, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	/** Inflates the view with the given the LayoutInflater, ViewGroup and the Bindings' DataBindingComponent */
	public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater
			, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object unused) {
		return androidx.databinding.ViewDataBinding.<FragmentMeBinding> inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, unused);
	}

	/** Binds a view hierarchy with the given view root */
	public static FragmentMeBinding bind(@NonNull View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	/** Binds a view hierarchy with the given view root and the Bindings' DataBindingComponent*/
	public static FragmentMeBinding bind(@NonNull View view, @Nullable Object unused) {
		// The view must be the root of a fragment_me layout for the cast to hold.
		return (FragmentMeBinding)bind(unused, view, R.layout.fragment_me);
	}

}
