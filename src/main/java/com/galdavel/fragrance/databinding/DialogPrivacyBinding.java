/*
 * Declares the dialog_privacy binding. It has a public text view for the privacy text and a click
 * property in mClick, set through the subclass's setClick. The inflate and bind factories use the
 * default component for this layout.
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
 * Abstract binding for dialog_privacy.
 */
public abstract class DialogPrivacyBinding extends ViewDataBinding {

	protected DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.TextView privacyContent
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.privacyContent = privacyContent;
	}

	/**
	 * Exposed so callers can set the text, which the binding never writes.
	 */
	public final android.widget.TextView privacyContent;

	@Bindable
	protected @Nullable android.view.View.OnClickListener mClick;

	/**
	 * The implementation stores the listener and requests a rebind that attaches it to the
	 * dialog's buttons.
	 */
	public abstract void setClick(@Nullable android.view.View.OnClickListener click);

	public @Nullable android.view.View.OnClickListener getClick() {
		return this.mClick;
	}

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.<DialogPrivacyBinding> inflateInternal(inflater, R.layout.dialog_privacy, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static DialogPrivacyBinding bind(@NonNull View view) {
		return (DialogPrivacyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_privacy);
	}
}
