/*
 * Declares the typed binding for the login layout: fifteen views are exposed as public final
 * fields, and five nullable variables (password, area, email, sign and click) each have a
 * protected backing field, a getter and an abstract setter implemented by a subclass. The getters
 * only return the stored value, so they reflect the last setter call and are null until one
 * happens. inflate and bind obtain the binding for this layout through the default binding
 * component.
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
 * Abstract binding for fragment_login. Shared by LoginFragment and SignUpFragment: sign shows the code row and the sign-up button text.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {

	/**
	 * Views are passed in alphabetical order of their field names; a subclass must supply them in
	 * exactly this order, as each parameter is assigned to the field of the same name.
	 */
	protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.Button btnLogin
		, android.widget.CheckBox checkExamine
		, android.widget.CheckBox checkRemember
		, android.widget.TextView countryRegion
		, android.widget.TextView createNewUser
		, android.widget.EditText etAccount
		, android.widget.EditText etCode
		, android.widget.EditText etPassword
		, android.widget.TextView forgetPassword
		, android.widget.TextView ivLogo
		, android.widget.CheckBox privacyAgreement
		, android.widget.RadioButton radioEmail
		, android.widget.RadioGroup radioGroup
		, android.widget.RadioButton radioPhone
		, android.widget.TextView verificationCode
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnLogin = btnLogin;
		this.checkExamine = checkExamine;
		this.checkRemember = checkRemember;
		this.countryRegion = countryRegion;
		this.createNewUser = createNewUser;
		this.etAccount = etAccount;
		this.etCode = etCode;
		this.etPassword = etPassword;
		this.forgetPassword = forgetPassword;
		this.ivLogo = ivLogo;
		this.privacyAgreement = privacyAgreement;
		this.radioEmail = radioEmail;
		this.radioGroup = radioGroup;
		this.radioPhone = radioPhone;
		this.verificationCode = verificationCode;
	}

	public final android.widget.Button btnLogin;
	public final android.widget.CheckBox checkExamine;
	public final android.widget.CheckBox checkRemember;
	public final android.widget.TextView countryRegion;
	public final android.widget.TextView createNewUser;
	public final android.widget.EditText etAccount;
	public final android.widget.EditText etCode;
	public final android.widget.EditText etPassword;
	public final android.widget.TextView forgetPassword;
	public final android.widget.TextView ivLogo;
	public final android.widget.CheckBox privacyAgreement;
	public final android.widget.RadioButton radioEmail;
	public final android.widget.RadioGroup radioGroup;
	public final android.widget.RadioButton radioPhone;
	public final android.widget.TextView verificationCode;

	/**
	 * Boxed, so it can be null as well as true or false; code reading it must allow for null.
	 */
	@Bindable
	protected @Nullable java.lang.Boolean mPassword;

	public abstract void setPassword(@Nullable java.lang.Boolean password);

	public @Nullable java.lang.Boolean getPassword() {
		return this.mPassword;
	}

	/**
	 * Holds an AreaVo from the commons library; it stays null until setArea is called.
	 */
	@Bindable
	protected @Nullable com.dalnevik.commons.bean.AreaVo mArea;

	public abstract void setArea(@Nullable com.dalnevik.commons.bean.AreaVo area);

	public @Nullable com.dalnevik.commons.bean.AreaVo getArea() {
		return this.mArea;
	}

	@Bindable
	protected @Nullable java.lang.Boolean mEmail;

	public abstract void setEmail(@Nullable java.lang.Boolean email);

	public @Nullable java.lang.Boolean getEmail() {
		return this.mEmail;
	}

	/**
	 * Like the other Boolean variables here, null until its setter runs.
	 */
	@Bindable
	protected @Nullable java.lang.Boolean mSign;

	public abstract void setSign(@Nullable java.lang.Boolean sign);

	public @Nullable java.lang.Boolean getSign() {
		return this.mSign;
	}

	@Bindable
	protected @Nullable android.view.View.OnClickListener mClick;

	public abstract void setClick(@Nullable android.view.View.OnClickListener click);

	public @Nullable android.view.View.OnClickListener getClick() {
		return this.mClick;
	}

	/** Inflates the view with the given the LayoutInflater and ViewGroup */
	public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// inflateInternal inflates this layout and returns the binding the library creates for it,
		// attaching to root only when attachToRoot is true.
		return ViewDataBinding.<FragmentLoginBinding> inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/** Binds a view hierarchy with the given view root */
	public static FragmentLoginBinding bind(@NonNull View view) {
		return (FragmentLoginBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_login);
	}
}
