/*
 * Abstract binding for item_ble_search, with no public view fields and one bindable BleVo. The
 * subclass implements setBle, which stores the object in mBle and writes its name and signal value
 * into private views. getBle returns what was stored. inflate and bind use the default component
 * with the item_ble_search layout.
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
 * Abstract binding for item_ble_search.
 */
public abstract class ItemBleSearchBinding extends ViewDataBinding {

	/**
	 * Takes no views, because the two views this layout binds stay private in the subclass.
	 */
	protected ItemBleSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
		) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	@Bindable
	protected @Nullable com.dalnevik.ble.BleVo mBle;

	public abstract void setBle(@Nullable com.dalnevik.ble.BleVo ble);

	public @Nullable com.dalnevik.ble.BleVo getBle() {
		return this.mBle;
	}

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static ItemBleSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.<ItemBleSearchBinding> inflateInternal(inflater, R.layout.item_ble_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static ItemBleSearchBinding bind(@NonNull View view) {
		return (ItemBleSearchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_ble_search);
	}
}
