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
 * Abstract binding for fragment_google_map. show: 1 the map of my devices, 2 and 3 one device with its daylight-saving choice.
 */
public abstract class FragmentGoogleMapBinding extends ViewDataBinding {

	protected FragmentGoogleMapBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.RadioGroup radioSummer
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.radioSummer = radioSummer;
	}

	public final android.widget.RadioGroup radioSummer;

	@Bindable
	protected @Nullable android.view.View.OnClickListener mClick;

	public abstract void setClick(@Nullable android.view.View.OnClickListener click);

	public @Nullable android.view.View.OnClickListener getClick() {
		return this.mClick;
	}

	@Bindable
	protected @Nullable java.lang.Integer mShow;

	public abstract void setShow(@Nullable java.lang.Integer show);

	public @Nullable java.lang.Integer getShow() {
		return this.mShow;
	}

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static FragmentGoogleMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.<FragmentGoogleMapBinding> inflateInternal(inflater, R.layout.fragment_google_map, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static FragmentGoogleMapBinding bind(@NonNull View view) {
		return (FragmentGoogleMapBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_google_map);
	}
}
