/*
 * Declares the typed binding for the settings layout with two variables, a click listener and a
 * nullable Boolean named cn, each with a getter and an abstract setter for a subclass to
 * implement. The version icon, the tvIcp text and the version text are public final fields set by
 * the constructor. inflate and bind obtain an instance for this layout with the default binding
 * component.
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
 * Abstract binding for fragment_setting. cn shows the ICP filing link, which only applies in China.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {

	/**
	 * Views are assigned to the fields of the same name, in the order the subclass passes them.
	 */
	protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.ImageView ivVersion
		, android.widget.TextView tvIcp
		, android.widget.TextView tvVersion
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivVersion = ivVersion;
		this.tvIcp = tvIcp;
		this.tvVersion = tvVersion;
	}

	public final android.widget.ImageView ivVersion;
	public final android.widget.TextView tvIcp;
	public final android.widget.TextView tvVersion;

	@Bindable
	protected @Nullable android.view.View.OnClickListener mClick;

	public abstract void setClick(@Nullable android.view.View.OnClickListener click);

	public @Nullable android.view.View.OnClickListener getClick() {
		return this.mClick;
	}

	/**
	 * Null until setCn runs; being boxed, it can hold null as well as true or false.
	 */
	@Bindable
	protected @Nullable java.lang.Boolean mCn;

	public abstract void setCn(@Nullable java.lang.Boolean cn);

	public @Nullable java.lang.Boolean getCn() {
		return this.mCn;
	}

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.<FragmentSettingBinding> inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static FragmentSettingBinding bind(@NonNull View view) {
		return (FragmentSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_setting);
	}
}
