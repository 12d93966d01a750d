package com.dalnevik.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.commons.R;

/**
 * Abstract binding for fragment_recycler_title. It holds the root view, the title bar, the swipe refresh layout and its recycler view and declares no variables.
 */
public abstract class FragmentRecyclerTitleBinding extends ViewDataBinding {

	protected FragmentRecyclerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
		,android.widget.LinearLayout fragmentView
		,androidx.recyclerview.widget.RecyclerView recyclerView
		,androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
		,com.dalnevik.commons.view.title.TitleBar titleBar
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.fragmentView = fragmentView;
		this.recyclerView = recyclerView;
		this.swipeRefresh = swipeRefresh;
		this.titleBar = titleBar;
	}

	public final android.widget.LinearLayout fragmentView;
	public final androidx.recyclerview.widget.RecyclerView recyclerView;
	public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
	public final com.dalnevik.commons.view.title.TitleBar titleBar;

	/** Inflates the view with the given the LayoutInflater */
	public static FragmentRecyclerTitleBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	/** Inflates the view with the given the LayoutInflater and the Bindings' DataBindingComponent */
	public static FragmentRecyclerTitleBinding inflate(@NonNull LayoutInflater inflater
			,@Nullable Object unused) {
		return androidx.databinding.ViewDataBinding.<FragmentRecyclerTitleBinding> inflateInternal(inflater, R.layout.fragment_recycler_title, null, false, unused);
	}

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static FragmentRecyclerTitleBinding inflate(@NonNull LayoutInflater inflater
			, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	/** Inflates the view with the given the LayoutInflater, ViewGroup and the Bindings' DataBindingComponent */
	public static FragmentRecyclerTitleBinding inflate(@NonNull LayoutInflater inflater
			, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object unused) {
		return androidx.databinding.ViewDataBinding.<FragmentRecyclerTitleBinding> inflateInternal(inflater, R.layout.fragment_recycler_title, root, attachToRoot, unused);
	}

	/** Binds a view hierarchy with the given view root */
	public static FragmentRecyclerTitleBinding bind(@NonNull View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	/** Binds a view hierarchy with the given view root and the Bindings' DataBindingComponent*/
	public static FragmentRecyclerTitleBinding bind(@NonNull View view, @Nullable Object unused) {
		return (FragmentRecyclerTitleBinding)bind(unused, view, R.layout.fragment_recycler_title);
	}

}
