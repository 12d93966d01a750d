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
 * Abstract binding for item_staff. A staff account row; the delete button carries the user as its tag.
 */
public abstract class ItemStaffBinding extends ViewDataBinding {

	protected ItemStaffBinding(Object _bindingComponent, View _root, int _localFieldCount
		) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	@Bindable
	protected @Nullable com.galdavel.fragrance.bean.user.UserVo mUser;

	public abstract void setUser(@Nullable com.galdavel.fragrance.bean.user.UserVo user);

	public @Nullable com.galdavel.fragrance.bean.user.UserVo getUser() {
		return this.mUser;
	}

	@Bindable
	protected @Nullable android.view.View.OnClickListener mClick;

	public abstract void setClick(@Nullable android.view.View.OnClickListener click);

	public @Nullable android.view.View.OnClickListener getClick() {
		return this.mClick;
	}

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.<ItemStaffBinding> inflateInternal(inflater, R.layout.item_staff, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static ItemStaffBinding bind(@NonNull View view) {
		return (ItemStaffBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_staff);
	}
}
