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
 * Abstract binding for activity_web. WebActivity shows its title in titleBar and the page in webView.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {

	protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount
		, com.dalnevik.commons.view.title.TitleBar titleBar
		, android.webkit.WebView webView
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleBar = titleBar;
		this.webView = webView;
	}

	public final com.dalnevik.commons.view.title.TitleBar titleBar;
	public final android.webkit.WebView webView;

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.<ActivityWebBinding> inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static ActivityWebBinding bind(@NonNull View view) {
		return (ActivityWebBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_web);
	}
}
