package com.galdavel.fragrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galdavel.fragrance.R;

/**
 * Abstract binding for item_group. A group row; the adapter also uses it as the ungrouped-devices header.
 */
public abstract class ItemGroupBinding extends ViewDataBinding {

	protected ItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.TextView groupName
		, android.widget.TextView groupNumber
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.groupName = groupName;
		this.groupNumber = groupNumber;
	}

	public final android.widget.TextView groupName;
	public final android.widget.TextView groupNumber;

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.<ItemGroupBinding> inflateInternal(inflater, R.layout.item_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static ItemGroupBinding bind(@NonNull View view) {
		return (ItemGroupBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_group);
	}
}
