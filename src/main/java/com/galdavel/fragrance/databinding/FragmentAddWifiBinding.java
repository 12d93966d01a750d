/*
 * Declares the views and bindable state of the Wi-Fi entry screen: a check box, an edit field and
 * a name text, plus a nullable Boolean and a click listener that the subclass applies to those
 * views. A screen obtains an instance through inflate or bind, which both resolve
 * R.layout.fragment_add_wifi with the default binding component. It then sets the two variables
 * through the abstract setters, whose subclass versions schedule the view updates.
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
 * Abstract binding for fragment_add_wifi. password shows the Wi-Fi password in clear text.
 */
public abstract class FragmentAddWifiBinding extends ViewDataBinding {

	/**
	 * Only a subclass can call this; it passes the three views already located in the layout, so
	 * the public fields can stay final.
	 */
	protected FragmentAddWifiBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.CheckBox cbPassword
		, android.widget.EditText editPassword
		, android.widget.TextView wifiName
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cbPassword = cbPassword;
		this.editPassword = editPassword;
		this.wifiName = wifiName;
	}

	public final android.widget.CheckBox cbPassword;
	public final android.widget.EditText editPassword;
	public final android.widget.TextView wifiName;

	/**
	 * Holds whatever setPassword last stored; getPassword returns it unchanged, so it is null
	 * until the first call.
	 */
	@Bindable
	protected @Nullable java.lang.Boolean mPassword;

	public abstract void setPassword(@Nullable java.lang.Boolean password);

	public @Nullable java.lang.Boolean getPassword() {
		return this.mPassword;
	}

	/**
	 * One listener serves every clickable view, so it has to tell them apart by the view it
	 * receives.
	 */
	@Bindable
	protected @Nullable android.view.View.OnClickListener mClick;

	public abstract void setClick(@Nullable android.view.View.OnClickListener click);

	public @Nullable android.view.View.OnClickListener getClick() {
		return this.mClick;
	}

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static FragmentAddWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// inflateInternal inflates the layout and returns its binding; attachToRoot decides
		// whether the new view is added to root.
		return ViewDataBinding.<FragmentAddWifiBinding> inflateInternal(inflater, R.layout.fragment_add_wifi, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static FragmentAddWifiBinding bind(@NonNull View view) {
		// Casts the binding that the inherited bind resolves for this view against
		// fragment_add_wifi.
		return (FragmentAddWifiBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_add_wifi);
	}
}
