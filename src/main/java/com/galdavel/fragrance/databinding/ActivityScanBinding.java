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
 * Abstract binding for activity_scan. The back, album and light buttons call ScanActivity.onClick through android:onClick.
 */
public abstract class ActivityScanBinding extends ViewDataBinding {

	protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.FrameLayout remoteFrame
		, android.widget.ImageView scanLine
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.remoteFrame = remoteFrame;
		this.scanLine = scanLine;
	}

	public final android.widget.FrameLayout remoteFrame;
	public final android.widget.ImageView scanLine;

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.<ActivityScanBinding> inflateInternal(inflater, R.layout.activity_scan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static ActivityScanBinding bind(@NonNull View view) {
		return (ActivityScanBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_scan);
	}
}
