/*
 * Exposes the views of fragment_area as final public fields and declares no bindable variables, so
 * a screen uses it only to reach views after inflation. inflate and bind both resolve
 * R.layout.fragment_area with the default binding component and return the subclass instance made
 * for that layout.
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
 * Abstract binding for fragment_area. A list with an A-Z index bar; textAssort shows the touched letter.
 */
public abstract class FragmentAreaBinding extends ViewDataBinding {

	/**
	 * Protected, so only a subclass supplies the five views, already located in the layout.
	 */
	protected FragmentAreaBinding(Object _bindingComponent, View _root, int _localFieldCount
		, com.dalnevik.commons.view.AssortView assortView
		, androidx.recyclerview.widget.RecyclerView recyclerView
		, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
		, android.widget.TextView textAssort
		, com.dalnevik.commons.view.title.TitleBar titleBar
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.assortView = assortView;
		this.recyclerView = recyclerView;
		this.swipeRefresh = swipeRefresh;
		this.textAssort = textAssort;
		this.titleBar = titleBar;
	}

	/**
	 * Set once by the constructor; code holding the binding reads views from these fields instead
	 * of looking them up again.
	 */
	public final com.dalnevik.commons.view.AssortView assortView;
	public final androidx.recyclerview.widget.RecyclerView recyclerView;
	public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
	public final android.widget.TextView textAssort;
	public final com.dalnevik.commons.view.title.TitleBar titleBar;

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// With attachToRoot false the returned root view is not added to root, as with
		// LayoutInflater.
		return ViewDataBinding.<FragmentAreaBinding> inflateInternal(inflater, R.layout.fragment_area, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static FragmentAreaBinding bind(@NonNull View view) {
		// Casts the binding that the inherited bind resolves for view against fragment_area.
		return (FragmentAreaBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_area);
	}
}
