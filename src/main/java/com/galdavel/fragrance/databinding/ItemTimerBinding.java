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
 * Abstract binding for item_timer. A timer row in a swipe menu; the row and its delete button carry the position as their tag.
 */
public abstract class ItemTimerBinding extends ViewDataBinding {

	protected ItemTimerBinding(Object _bindingComponent, View _root, int _localFieldCount
		, com.ellelio.view.pull.SwipeMenuView swipeMenu
		, android.widget.TextView timerName
		, android.widget.TextView workContent
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.swipeMenu = swipeMenu;
		this.timerName = timerName;
		this.workContent = workContent;
	}

	public final com.ellelio.view.pull.SwipeMenuView swipeMenu;
	public final android.widget.TextView timerName;
	public final android.widget.TextView workContent;

	@Bindable
	protected @Nullable android.view.View.OnClickListener mClick;

	public abstract void setClick(@Nullable android.view.View.OnClickListener click);

	public @Nullable android.view.View.OnClickListener getClick() {
		return this.mClick;
	}

	@Bindable
	protected @Nullable java.lang.Integer mPosition;

	public abstract void setPosition(@Nullable java.lang.Integer position);

	public @Nullable java.lang.Integer getPosition() {
		return this.mPosition;
	}

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static ItemTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.<ItemTimerBinding> inflateInternal(inflater, R.layout.item_timer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static ItemTimerBinding bind(@NonNull View view) {
		return (ItemTimerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_timer);
	}
}
