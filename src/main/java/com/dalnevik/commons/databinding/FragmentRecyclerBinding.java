package com.dalnevik.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.commons.R;

/**
 * Abstract binding for fragment_recycler. It holds the root view, the swipe refresh layout and its recycler view and declares no variables.
 */
public abstract class FragmentRecyclerBinding extends ViewDataBinding {

	protected FragmentRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
		,android.widget.LinearLayout fragmentView
		,androidx.recyclerview.widget.RecyclerView recyclerView
		,androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.fragmentView = fragmentView;
		this.recyclerView = recyclerView;
		this.swipeRefresh = swipeRefresh;
	}

	public final android.widget.LinearLayout fragmentView;
	public final androidx.recyclerview.widget.RecyclerView recyclerView;
	public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

	/** Inflates the view with the given the LayoutInflater */
	public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	/** Inflates the view with the given the LayoutInflater and the Bindings' DataBindingComponent */
	public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater
			,@Nullable Object unused) {
		return androidx.databinding.ViewDataBinding.<FragmentRecyclerBinding> inflateInternal(inflater, R.layout.fragment_recycler, null, false, unused);
	}

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater
			, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	/** Inflates the view with the given the LayoutInflater, ViewGroup and the Bindings' DataBindingComponent */
	public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater
			, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object unused) {
		return androidx.databinding.ViewDataBinding.<FragmentRecyclerBinding> inflateInternal(inflater, R.layout.fragment_recycler, root, attachToRoot, unused);
	}

	/** Binds a view hierarchy with the given view root */
	public static FragmentRecyclerBinding bind(@NonNull View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	/** Binds a view hierarchy with the given view root and the Bindings' DataBindingComponent*/
	public static FragmentRecyclerBinding bind(@NonNull View view, @Nullable Object unused) {
		return (FragmentRecyclerBinding)bind(unused, view, R.layout.fragment_recycler);
	}

}
