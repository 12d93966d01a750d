/*
 * Exposes the four views of the fragment_warning_details layout as public final fields and has no
 * bindable variables. inflate creates the layout's view tree and bind wraps one that already
 * exists, both with the default binding component. Either way, the concrete subclass finds the
 * views and hands them to the protected constructor.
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
 * Abstract binding for fragment_warning_details.
 */
public abstract class FragmentWarningDetailsBinding extends ViewDataBinding {

	/**
	 * The subclass supplies the views in this parameter order. Three of them are TextViews, so
	 * passing them in the wrong order would still compile but put text into the wrong view.
	 */
	protected FragmentWarningDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.ImageView ivIcon
		, android.widget.TextView phenomenonText
		, android.widget.TextView solutionText
		, android.widget.TextView tvContent
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivIcon = ivIcon;
		this.phenomenonText = phenomenonText;
		this.solutionText = solutionText;
		this.tvContent = tvContent;
	}

	public final android.widget.ImageView ivIcon;
	public final android.widget.TextView phenomenonText;
	public final android.widget.TextView solutionText;
	public final android.widget.TextView tvContent;

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static FragmentWarningDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.<FragmentWarningDetailsBinding> inflateInternal(inflater, R.layout.fragment_warning_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static FragmentWarningDetailsBinding bind(@NonNull View view) {
		return (FragmentWarningDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_warning_details);
	}
}
