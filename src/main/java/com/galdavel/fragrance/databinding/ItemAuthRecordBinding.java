/*
 * Holds the four views of the item_auth_record layout, three TextViews and a cancel Button, as
 * public final fields with no bindable variables. inflate builds the layout and bind adopts an
 * existing tree, both via ViewDataBinding and the default component. The subclass locates the
 * views and forwards them to the constructor.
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
 * Abstract binding for item_auth_record.
 */
public abstract class ItemAuthRecordBinding extends ViewDataBinding {

	/**
	 * The parameter order must match what the subclass passes. authDetails, authorizeTime and
	 * tvName are all TextViews, so the compiler would not catch a mismatch among them.
	 */
	protected ItemAuthRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.TextView authDetails
		, android.widget.TextView authorizeTime
		, android.widget.Button btnCancel
		, android.widget.TextView tvName
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.authDetails = authDetails;
		this.authorizeTime = authorizeTime;
		this.btnCancel = btnCancel;
		this.tvName = tvName;
	}

	public final android.widget.TextView authDetails;
	public final android.widget.TextView authorizeTime;
	public final android.widget.Button btnCancel;
	public final android.widget.TextView tvName;

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static ItemAuthRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.<ItemAuthRecordBinding> inflateInternal(inflater, R.layout.item_auth_record, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static ItemAuthRecordBinding bind(@NonNull View view) {
		return (ItemAuthRecordBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_auth_record);
	}
}
