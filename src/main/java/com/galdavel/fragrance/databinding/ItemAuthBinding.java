/*
 * Wraps the item_auth layout: one RadioButton field plus a bindable String value. The subclass
 * implements setValue, which stores the string in mValue and shows it on the button at the next
 * rebind. getValue returns the stored string, which may be null. inflate and bind use the default
 * binding component with the item_auth layout.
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
 * Abstract binding for item_auth.
 */
public abstract class ItemAuthBinding extends ViewDataBinding {

	protected ItemAuthBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.RadioButton radioAuth
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.radioAuth = radioAuth;
	}

	public final android.widget.RadioButton radioAuth;

	/**
	 * Only setValue in the subclass sets this field; its text is what radioAuth displays.
	 */
	@Bindable
	protected @Nullable java.lang.String mValue;

	public abstract void setValue(@Nullable java.lang.String value);

	public @Nullable java.lang.String getValue() {
		return this.mValue;
	}

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static ItemAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.<ItemAuthBinding> inflateInternal(inflater, R.layout.item_auth, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static ItemAuthBinding bind(@NonNull View view) {
		return (ItemAuthBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_auth);
	}
}
