/*
 * Declares the fragment_add_schedule binding. It has twelve public view fields, including three
 * radio buttons, an image, a LinearLayout and a countdown text view. It also has two bindable
 * properties: an Integer in mSchedule and a click listener in mClick. The implementation supplies
 * both setters, and the getters return the stored values, which are null until set. inflate and
 * bind tie a view tree of this layout to the default component.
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
 * Abstract binding for fragment_add_schedule. schedule is the setup step (0 search, 1 configure, 2 initialise).
 */
public abstract class FragmentAddScheduleBinding extends ViewDataBinding {

	protected FragmentAddScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.TextView addDevice
		, android.widget.TextView configDevice
		, android.widget.TextView countdown
		, android.widget.TextView deviceTips
		, android.widget.TextView initDevice
		, android.widget.ImageView ivSchedule
		, android.widget.LinearLayout progressView
		, android.widget.RadioButton rbConfig
		, android.widget.RadioButton rbInit
		, android.widget.RadioButton rbSearch
		, android.widget.TextView searchDevice
		, android.widget.TextView tvCancel
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.addDevice = addDevice;
		this.configDevice = configDevice;
		this.countdown = countdown;
		this.deviceTips = deviceTips;
		this.initDevice = initDevice;
		this.ivSchedule = ivSchedule;
		this.progressView = progressView;
		this.rbConfig = rbConfig;
		this.rbInit = rbInit;
		this.rbSearch = rbSearch;
		this.searchDevice = searchDevice;
		this.tvCancel = tvCancel;
	}

	/**
	 * Set once in the constructor in the order of its parameters, so any change to that parameter
	 * list must be matched in every subclass's super call.
	 */
	public final android.widget.TextView addDevice;
	public final android.widget.TextView configDevice;
	public final android.widget.TextView countdown;
	public final android.widget.TextView deviceTips;
	public final android.widget.TextView initDevice;
	public final android.widget.ImageView ivSchedule;
	public final android.widget.LinearLayout progressView;
	public final android.widget.RadioButton rbConfig;
	public final android.widget.RadioButton rbInit;
	public final android.widget.RadioButton rbSearch;
	public final android.widget.TextView searchDevice;
	public final android.widget.TextView tvCancel;

	/**
	 * A boxed Integer, so it is null until setSchedule is called.
	 */
	@Bindable
	protected @Nullable java.lang.Integer mSchedule;

	public abstract void setSchedule(@Nullable java.lang.Integer schedule);

	/**
	 * Returns the stored value without unboxing; a caller that compares it to an int must check
	 * for null first to avoid a NullPointerException.
	 */
	public @Nullable java.lang.Integer getSchedule() {
		return this.mSchedule;
	}

	/**
	 * Listener for the layout's clickable views, stored when the implementation's setClick runs.
	 */
	@Bindable
	protected @Nullable android.view.View.OnClickListener mClick;

	public abstract void setClick(@Nullable android.view.View.OnClickListener click);

	public @Nullable android.view.View.OnClickListener getClick() {
		return this.mClick;
	}

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static FragmentAddScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.<FragmentAddScheduleBinding> inflateInternal(inflater, R.layout.fragment_add_schedule, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static FragmentAddScheduleBinding bind(@NonNull View view) {
		return (FragmentAddScheduleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_add_schedule);
	}
}
