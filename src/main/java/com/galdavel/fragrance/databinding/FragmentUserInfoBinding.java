/*
 * Gives typed access to the views of the fragment_user_info layout and holds one bindable click
 * listener. inflate builds the view tree from that layout and bind wraps an existing one; both go
 * through the ViewDataBinding helpers with the default binding component. The subclass finds the
 * six views and hands them to the protected constructor. It also implements setClick, which stores
 * the listener in mClick and pushes it to the views, while getClick only reads the field back.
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
 * Abstract binding for fragment_user_info.
 */
public abstract class FragmentUserInfoBinding extends ViewDataBinding {

	/**
	 * The subclass must pass the views in this parameter order. email and mobile are both
	 * LinearLayouts, and the three TextViews share a type too, so a swapped argument would still
	 * compile but fill the wrong field.
	 */
	protected FragmentUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.LinearLayout email
		, android.widget.ImageView ivAvatar
		, android.widget.LinearLayout mobile
		, android.widget.TextView tvEmail
		, android.widget.TextView tvMobile
		, android.widget.TextView tvNickName
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.email = email;
		this.ivAvatar = ivAvatar;
		this.mobile = mobile;
		this.tvEmail = tvEmail;
		this.tvMobile = tvMobile;
		this.tvNickName = tvNickName;
	}

	public final android.widget.LinearLayout email;
	public final android.widget.ImageView ivAvatar;
	public final android.widget.LinearLayout mobile;
	public final android.widget.TextView tvEmail;
	public final android.widget.TextView tvMobile;
	public final android.widget.TextView tvNickName;

	/**
	 * Only the subclass setter writes this field. A null value means the views get no click
	 * listener on the next rebind.
	 */
	@Bindable
	protected @Nullable android.view.View.OnClickListener mClick;

	public abstract void setClick(@Nullable android.view.View.OnClickListener click);

	public @Nullable android.view.View.OnClickListener getClick() {
		return this.mClick;
	}

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.<FragmentUserInfoBinding> inflateInternal(inflater, R.layout.fragment_user_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static FragmentUserInfoBinding bind(@NonNull View view) {
		return (FragmentUserInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_user_info);
	}
}
