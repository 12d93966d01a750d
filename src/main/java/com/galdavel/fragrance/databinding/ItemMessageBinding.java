/*
 * Exposes the seven views of a message row as public final fields that callers fill directly: the
 * avatar, the name, time, month and content texts, and two divider lines. inflate and bind create
 * the binding for item_message through the default component.
 */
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
 * Abstract binding for item_message.
 */
public abstract class ItemMessageBinding extends ViewDataBinding {

	/**
	 * Subclasses pass the views in this order; the two lines are typed as plain View, not as a
	 * widget subclass.
	 */
	protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.view.View bottomLine
		, android.widget.ImageView ivAvatar
		, android.view.View topLine
		, android.widget.TextView tvContent
		, android.widget.TextView tvMonth
		, android.widget.TextView tvName
		, android.widget.TextView tvTime
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bottomLine = bottomLine;
		this.ivAvatar = ivAvatar;
		this.topLine = topLine;
		this.tvContent = tvContent;
		this.tvMonth = tvMonth;
		this.tvName = tvName;
		this.tvTime = tvTime;
	}

	public final android.view.View bottomLine;
	public final android.widget.ImageView ivAvatar;
	public final android.view.View topLine;
	public final android.widget.TextView tvContent;
	public final android.widget.TextView tvMonth;
	public final android.widget.TextView tvName;
	public final android.widget.TextView tvTime;

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// With attachToRoot false, root only supplies layout parameters and the view is not added
		// to it.
		return ViewDataBinding.<ItemMessageBinding> inflateInternal(inflater, R.layout.item_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static ItemMessageBinding bind(@NonNull View view) {
		// The view must be the root of an item_message layout, and the result is cast to this
		// binding type.
		return (ItemMessageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_message);
	}
}
