/*
 * Declares the dialog_input binding. It has public fields for the input box and two text views,
 * and a click property held in mClick whose setter the implementation supplies. Its factories
 * inflate or bind this layout with the default component.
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
 * Abstract binding for dialog_input.
 */
public abstract class DialogInputBinding extends ViewDataBinding {

	protected DialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.EditText editInput
		, android.widget.TextView tvPoint
		, android.widget.TextView tvTitle
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.editInput = editInput;
		this.tvPoint = tvPoint;
		this.tvTitle = tvTitle;
	}

	/**
	 * The EditText is exposed so callers read the typed text themselves; the binding never reads
	 * or writes its content.
	 */
	public final android.widget.EditText editInput;
	public final android.widget.TextView tvPoint;
	public final android.widget.TextView tvTitle;

	/**
	 * Null until setClick runs; getClick returns it unchanged.
	 */
	@Bindable
	protected @Nullable android.view.View.OnClickListener mClick;

	public abstract void setClick(@Nullable android.view.View.OnClickListener click);

	public @Nullable android.view.View.OnClickListener getClick() {
		return this.mClick;
	}

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Each call inflates a separate view tree and returns a new binding whose views are
		// already looked up.
		return ViewDataBinding.<DialogInputBinding> inflateInternal(inflater, R.layout.dialog_input, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static DialogInputBinding bind(@NonNull View view) {
		return (DialogInputBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_input);
	}
}
