/*
 * Declares the typed binding for the liquid level layout, exposing a text view, a list and a
 * WaveView as public final fields set once by the constructor, plus a nullable click listener
 * variable whose setter the subclass provides. inflate and bind create or attach an instance for
 * this layout using the default binding component.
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
 * Abstract binding for fragment_liquid_level.
 */
public abstract class FragmentLiquidLevelBinding extends ViewDataBinding {

	/**
	 * The view arguments arrive in the order the subclass reads them from its bindings array, so
	 * the parameter order must match it.
	 */
	protected FragmentLiquidLevelBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.TextView content
		, androidx.recyclerview.widget.RecyclerView recyclerView
		, com.galdavel.fragrance.view.liquid.WaveView waterWave
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.content = content;
		this.recyclerView = recyclerView;
		this.waterWave = waterWave;
	}

	public final android.widget.TextView content;
	public final androidx.recyclerview.widget.RecyclerView recyclerView;
	public final com.galdavel.fragrance.view.liquid.WaveView waterWave;

	/**
	 * Read back through getClick; only the subclass setter assigns it.
	 */
	@Bindable
	protected @Nullable android.view.View.OnClickListener mClick;

	public abstract void setClick(@Nullable android.view.View.OnClickListener click);

	public @Nullable android.view.View.OnClickListener getClick() {
		return this.mClick;
	}

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static FragmentLiquidLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.<FragmentLiquidLevelBinding> inflateInternal(inflater, R.layout.fragment_liquid_level, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static FragmentLiquidLevelBinding bind(@NonNull View view) {
		return (FragmentLiquidLevelBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_liquid_level);
	}
}
