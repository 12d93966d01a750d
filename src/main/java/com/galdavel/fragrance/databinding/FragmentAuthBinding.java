/*
 * Declares the views of the authorization layout and three bindable variables: an area value, an
 * email flag and a click listener. The subclass turns these into the area code text, the account
 * field's visibility, hint and input type, and the click handlers. A screen gets the binding from
 * inflate or bind, which both use R.layout.fragment_auth with the default binding component, and
 * then calls the abstract setters.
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
 * Abstract binding for fragment_auth. Shared by AuthFragment and TransferFragment; email switches the account field from phone to email.
 */
public abstract class FragmentAuthBinding extends ViewDataBinding {

	/**
	 * The seven views arrive already located; the radio buttons and the area code text are not
	 * passed here and stay private to the subclass.
	 */
	protected FragmentAuthBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.TextView authorizeTime
		, android.widget.Button btnAuthorized
		, android.widget.TextView deviceName
		, android.widget.EditText etAccount
		, android.widget.RadioGroup groupType
		, androidx.recyclerview.widget.RecyclerView recyclerView
		, com.dalnevik.commons.view.title.TitleBar titleBar
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.authorizeTime = authorizeTime;
		this.btnAuthorized = btnAuthorized;
		this.deviceName = deviceName;
		this.etAccount = etAccount;
		this.groupType = groupType;
		this.recyclerView = recyclerView;
		this.titleBar = titleBar;
	}

	public final android.widget.TextView authorizeTime;
	public final android.widget.Button btnAuthorized;
	public final android.widget.TextView deviceName;
	public final android.widget.EditText etAccount;
	public final android.widget.RadioGroup groupType;
	public final androidx.recyclerview.widget.RecyclerView recyclerView;
	public final com.dalnevik.commons.view.title.TitleBar titleBar;

	/**
	 * Nullable; getArea returns whatever setArea last stored, or null before the first call.
	 */
	@Bindable
	protected @Nullable com.dalnevik.commons.bean.AreaVo mArea;

	public abstract void setArea(@Nullable com.dalnevik.commons.bean.AreaVo area);

	public @Nullable com.dalnevik.commons.bean.AreaVo getArea() {
		return this.mArea;
	}

	/**
	 * The subclass unboxes this with safeUnbox, so null acts like false and selects the phone
	 * variant.
	 */
	@Bindable
	protected @Nullable java.lang.Boolean mEmail;

	public abstract void setEmail(@Nullable java.lang.Boolean email);

	public @Nullable java.lang.Boolean getEmail() {
		return this.mEmail;
	}

	/**
	 * One listener is shared by the area code text and the authorize button, so it has to tell
	 * them apart by the view it receives.
	 */
	@Bindable
	protected @Nullable android.view.View.OnClickListener mClick;

	public abstract void setClick(@Nullable android.view.View.OnClickListener click);

	public @Nullable android.view.View.OnClickListener getClick() {
		return this.mClick;
	}

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// attachToRoot decides whether the inflated view is added to root before the binding is
		// returned.
		return ViewDataBinding.<FragmentAuthBinding> inflateInternal(inflater, R.layout.fragment_auth, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static FragmentAuthBinding bind(@NonNull View view) {
		// Casts the binding that the inherited bind resolves for view against fragment_auth.
		return (FragmentAuthBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_auth);
	}
}
