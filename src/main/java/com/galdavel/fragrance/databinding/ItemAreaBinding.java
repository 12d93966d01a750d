/*
 * Gives typed access to the three TextViews of the item_area layout and has no bindable variables.
 * The static inflate and bind methods go through ViewDataBinding with the default component. The
 * concrete subclass passes the found views to the protected constructor, which stores them in the
 * public fields.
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
 * Abstract binding for item_area.
 */
public abstract class ItemAreaBinding extends ViewDataBinding {

	/**
	 * All three parameters are TextViews, so only the argument order from the subclass decides
	 * which field gets which view.
	 */
	protected ItemAreaBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.TextView textArea
		, android.widget.TextView textCode
		, android.widget.TextView textLetter
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.textArea = textArea;
		this.textCode = textCode;
		this.textLetter = textLetter;
	}

	public final android.widget.TextView textArea;
	public final android.widget.TextView textCode;
	public final android.widget.TextView textLetter;

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.<ItemAreaBinding> inflateInternal(inflater, R.layout.item_area, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static ItemAreaBinding bind(@NonNull View view) {
		return (ItemAreaBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_area);
	}
}
