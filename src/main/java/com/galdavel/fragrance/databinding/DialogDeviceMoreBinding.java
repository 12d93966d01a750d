/*
 * Declares the dialog_device_more binding. It has a single public RecyclerView field set in the
 * constructor and no bindable variables. The inflate and bind factories attach a view tree of this
 * layout to the default component.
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
 * Abstract binding for dialog_device_more.
 */
public abstract class DialogDeviceMoreBinding extends ViewDataBinding {

	protected DialogDeviceMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
		, androidx.recyclerview.widget.RecyclerView recyclerView
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
	}

	/**
	 * Exposed so callers can set its adapter and layout manager; nothing in the binding configures
	 * it.
	 */
	public final androidx.recyclerview.widget.RecyclerView recyclerView;

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static DialogDeviceMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// With a null root, the layout_ attributes of the root element cannot be resolved against
		// a parent.
		return ViewDataBinding.<DialogDeviceMoreBinding> inflateInternal(inflater, R.layout.dialog_device_more, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static DialogDeviceMoreBinding bind(@NonNull View view) {
		return (DialogDeviceMoreBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_device_more);
	}
}
