/*
 * Declares the views of the group details layout and a single bindable click listener. A screen
 * gets the binding from inflate or bind, both using R.layout.fragment_group_details with the
 * default binding component, then calls setClick. The subclass applies that listener to the search
 * text and the two all-on and all-off texts.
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
 * Abstract binding for fragment_group_details.
 */
public abstract class FragmentGroupDetailsBinding extends ViewDataBinding {

	/**
	 * Protected, so only a subclass supplies the six views, already located in the layout.
	 */
	protected FragmentGroupDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.TextView allOff
		, android.widget.TextView allOn
		, androidx.recyclerview.widget.RecyclerView recyclerView
		, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
		, com.dalnevik.commons.view.title.TitleBar titleBar
		, android.widget.TextView tvSearch
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.allOff = allOff;
		this.allOn = allOn;
		this.recyclerView = recyclerView;
		this.swipeRefresh = swipeRefresh;
		this.titleBar = titleBar;
		this.tvSearch = tvSearch;
	}

	/**
	 * Final and set once in the constructor; callers reach views through these fields.
	 */
	public final android.widget.TextView allOff;
	public final android.widget.TextView allOn;
	public final androidx.recyclerview.widget.RecyclerView recyclerView;
	public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
	public final com.dalnevik.commons.view.title.TitleBar titleBar;
	public final android.widget.TextView tvSearch;

	/**
	 * One listener serves three views, so it has to tell them apart by the view it receives.
	 */
	@Bindable
	protected @Nullable android.view.View.OnClickListener mClick;

	public abstract void setClick(@Nullable android.view.View.OnClickListener click);

	public @Nullable android.view.View.OnClickListener getClick() {
		return this.mClick;
	}

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static FragmentGroupDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// attachToRoot decides whether the inflated view is added to root before the binding is
		// returned.
		return ViewDataBinding.<FragmentGroupDetailsBinding> inflateInternal(inflater, R.layout.fragment_group_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static FragmentGroupDetailsBinding bind(@NonNull View view) {
		// Casts the binding that the inherited bind resolves for view against
		// fragment_group_details.
		return (FragmentGroupDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_group_details);
	}
}
