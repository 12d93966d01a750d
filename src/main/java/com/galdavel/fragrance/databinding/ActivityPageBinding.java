/*
 * Abstract binding for activity_page that exposes its TabLayout and ViewPager2. inflate and bind
 * both go through the default DataBindingComponent to the layout's concrete binding, which passes
 * the two views into this constructor.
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
 * Abstract binding for activity_page.
 */
public abstract class ActivityPageBinding extends ViewDataBinding {

	protected ActivityPageBinding(Object _bindingComponent, View _root, int _localFieldCount
		, com.google.android.material.tabs.TabLayout tabLayout
		, androidx.viewpager2.widget.ViewPager2 viewPager
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
	}

	/**
	 * Final and set once in the constructor, so each binding points at the views of its own
	 * inflation.
	 */
	public final com.google.android.material.tabs.TabLayout tabLayout;
	public final androidx.viewpager2.widget.ViewPager2 viewPager;

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static ActivityPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// With attachToRoot false, the inflated view is not added to root, and the caller must add
		// it.
		return ViewDataBinding.<ActivityPageBinding> inflateInternal(inflater, R.layout.activity_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static ActivityPageBinding bind(@NonNull View view) {
		// The cast holds only when view is the root of an inflated activity_page layout.
		return (ActivityPageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_page);
	}
}
