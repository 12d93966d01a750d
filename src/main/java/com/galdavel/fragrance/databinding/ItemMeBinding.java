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
 * Abstract binding for item_me. One entry of the me screen: title, icon and an unread count.
 */
public abstract class ItemMeBinding extends ViewDataBinding {

	protected ItemMeBinding(Object _bindingComponent, View _root, int _localFieldCount
		) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	@Bindable
	protected @Nullable com.galdavel.fragrance.bean.basic.OperationVo mOperation;

	public abstract void setOperation(@Nullable com.galdavel.fragrance.bean.basic.OperationVo operation);

	public @Nullable com.galdavel.fragrance.bean.basic.OperationVo getOperation() {
		return this.mOperation;
	}

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static ItemMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.<ItemMeBinding> inflateInternal(inflater, R.layout.item_me, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static ItemMeBinding bind(@NonNull View view) {
		return (ItemMeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_me);
	}
}
