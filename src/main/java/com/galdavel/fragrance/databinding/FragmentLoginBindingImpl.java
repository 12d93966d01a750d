/*
 * Keeps the login form's views in step with five bound values: a password flag, an email flag, a
 * sign flag, an area object and a click listener. Each setter stores its value, sets its own bit
 * in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under
 * the lock and updates only the views whose masks match. Bit 0x20 stands for a full refresh, so
 * the constructor's call to invalidateAll makes the first pass write every view. The sign flag
 * switches between login and registration views, and the email flag switches between email and
 * phone entry.
 */
package com.galdavel.fragrance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdavel.fragrance.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Views listed here take fixed slots 12 to 16 in the bindings array; mapBindings fills the
		// remaining slots.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.iv_logo, 12);
		sViewsWithIds.put(R.id.radio_group, 13);
		sViewsWithIds.put(R.id.radio_phone, 14);
		sViewsWithIds.put(R.id.radio_email, 15);
		sViewsWithIds.put(R.id.privacy_agreement, 16);
	}

	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
	@NonNull
	private final android.widget.TextView mboundView2;

	public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The array holds 17 slots, indices 0 to 16, which matches the highest index cast below.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
	}
	private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.Button) bindings[8]
				, (android.widget.CheckBox) bindings[7]
				, (android.widget.CheckBox) bindings[10]
				, (android.widget.TextView) bindings[1]
				, (android.widget.TextView) bindings[9]
				, (android.widget.EditText) bindings[3]
				, (android.widget.EditText) bindings[4]
				, (android.widget.EditText) bindings[6]
				, (android.widget.TextView) bindings[11]
				, (android.widget.TextView) bindings[12]
				, (android.widget.CheckBox) bindings[16]
				, (android.widget.RadioButton) bindings[15]
				, (android.widget.RadioGroup) bindings[13]
				, (android.widget.RadioButton) bindings[14]
				, (android.widget.TextView) bindings[5]
		);
		// Clears the tag on each bound view once the casts above have picked it out of the array.
		this.btnLogin.setTag(null);
		this.checkExamine.setTag(null);
		this.checkRemember.setTag(null);
		this.countryRegion.setTag(null);
		this.createNewUser.setTag(null);
		this.etAccount.setTag(null);
		this.etCode.setTag(null);
		this.etPassword.setTag(null);
		this.forgetPassword.setTag(null);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView2 = (android.widget.TextView) bindings[2];
		this.mboundView2.setTag(null);
		this.verificationCode.setTag(null);
		setRootTag(root);
		// Must come last, after every field is assigned: it sets the full-refresh bit and
		// schedules the first executeBindings pass.
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Replaces the flags rather than ORing them; 0x20 is part of every mask tested in
				// executeBindings, so the next pass rebuilds all views.
				mDirtyFlags = 0x20L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
			// Routes a variable id to its setter; an id not listed here returns false and nothing
			// is stored. A value of the wrong type fails its cast with a ClassCastException.
			if (10 == variableId) {
				setPassword((java.lang.Boolean) variable);
			}
			else if (1 == variableId) {
				setArea((com.dalnevik.commons.bean.AreaVo) variable);
			}
			else if (7 == variableId) {
				setEmail((java.lang.Boolean) variable);
			}
			else if (14 == variableId) {
				setSign((java.lang.Boolean) variable);
			}
			else if (3 == variableId) {
				setClick((android.view.View.OnClickListener) variable);
			}
			else {
				variableSet = false;
			}
		return variableSet;
	}

	@Override
	public void setPassword(@Nullable java.lang.Boolean Password) {
		this.mPassword = Password;
		synchronized(this) {
			// Bits per variable are 0x1 password, 0x2 area, 0x4 email, 0x8 sign and 0x10 click.
			// The field is written before the locked bit update, so a pass that sees the bit also
			// sees the new value.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(10);
		super.requestRebind();
	}

	@Override
	public void setArea(@Nullable com.dalnevik.commons.bean.AreaVo Area) {
		this.mArea = Area;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public void setEmail(@Nullable java.lang.Boolean Email) {
		this.mEmail = Email;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(7);
		super.requestRebind();
	}

	@Override
	public void setSign(@Nullable java.lang.Boolean Sign) {
		this.mSign = Sign;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}

	@Override
	public void setClick(@Nullable android.view.View.OnClickListener Click) {
		this.mClick = Click;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returns false because no observable fields are tracked; the constructor passes a local
		// field count of 0.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Takes and clears the flags in one locked step; a setter that runs after this sets
			// its bit again and is handled by a later pass.
			mDirtyFlags = 0;
		}
		java.lang.Boolean password = mPassword;
		com.dalnevik.commons.bean.AreaVo area = mArea;
		java.lang.Boolean email = mEmail;
		java.lang.Boolean sign = mSign;
		android.view.View.OnClickListener click = mClick;

		boolean isPassword = false;
		int passwordInputType = 0;
		java.lang.String areaCode = null;
		boolean isEmail = false;
		java.lang.String accountHint = null;
		int areaVisibility = 0;
		int accountInputType = 0;
		boolean isSign = false;
		java.lang.String btnLoginText = null;
		int codeVisibility = 0;
		int rememberVisibility = 0;

		// Mask 0x21 matches a password change or a full refresh. safeUnbox turns a null flag into
		// false.
		if ((dirtyFlags & 0x21L) != 0L) {

			// read password
			isPassword = androidx.databinding.ViewDataBinding.safeUnbox(password);
			if((dirtyFlags & 0x21L) != 0L) {
				if(isPassword) {
						dirtyFlags |= 0x20000L;
				}
				else {
						dirtyFlags |= 0x10000L;
				}
			}

			// A true flag gives 32 | 0x80 = 0xA0 (160); a false or null flag gives 1 | 0x80 = 0x81
			// (129).
			passwordInputType = ((isPassword) ? (32) : (1)) | 0x80;
		}
		if ((dirtyFlags & 0x22L) != 0L) {



			// A code of 44 yields "+44"; with a null area the concatenation produces "+null".
			areaCode = ("+" + (((area != null) ? area.getCode() : null)));
		}
		if ((dirtyFlags & 0x24L) != 0L) {

			// read email
			isEmail = androidx.databinding.ViewDataBinding.safeUnbox(email);
			if((dirtyFlags & 0x24L) != 0L) {
				if(isEmail) {
						dirtyFlags |= 0x80L;
						dirtyFlags |= 0x200L;
						dirtyFlags |= 0x800L;
						dirtyFlags |= 0x8000L;
				}
				else {
						dirtyFlags |= 0x40L;
						dirtyFlags |= 0x100L;
						dirtyFlags |= 0x400L;
						dirtyFlags |= 0x4000L;
				}
			}


			// read email ? @string/email_hint : @string/phone_hint
			accountHint = ((isEmail) ? (etAccount.getResources().getString(R.string.email_hint)) : (etAccount.getResources().getString(R.string.phone_hint)));
			areaVisibility = ((isEmail) ? (View.GONE) : (View.VISIBLE));
			// Email mode gives 32 | 1 = 33 and phone mode gives 3 | 1 = 3; the same value goes to
			// both the area view and the account field below. Email mode also hides both area
			// views with GONE.
			accountInputType = ((isEmail) ? (32) : (3)) | 1;
		}
		if ((dirtyFlags & 0x28L) != 0L) {

			// read sign
			isSign = androidx.databinding.ViewDataBinding.safeUnbox(sign);
			if((dirtyFlags & 0x28L) != 0L) {
				if(isSign) {
						dirtyFlags |= 0x2000L;
						dirtyFlags |= 0x80000L;
						dirtyFlags |= 0x200000L;
				}
				else {
						dirtyFlags |= 0x1000L;
						dirtyFlags |= 0x40000L;
						dirtyFlags |= 0x100000L;
				}
			}


			codeVisibility = ((isSign) ? (View.VISIBLE) : (View.GONE));
			// read sign ? @string/registered : @string/login
			btnLoginText = ((isSign) ? (btnLogin.getResources().getString(R.string.registered)) : (btnLogin.getResources().getString(R.string.login)));
			// Registration mode shows the code field and the verification view. It hides the
			// remember box and the forget-password link with INVISIBLE, which keeps their space.
			// Login mode reverses this and removes the code views with GONE.
			rememberVisibility = ((isSign) ? (View.INVISIBLE) : (View.VISIBLE));
		}
		if ((dirtyFlags & 0x30L) != 0L) {

			// One listener serves all six views, so it must tell them apart by the view it
			// receives; passing null removes their listeners.
			this.btnLogin.setOnClickListener(click);
			this.checkExamine.setOnClickListener(click);
			this.countryRegion.setOnClickListener(click);
			this.createNewUser.setOnClickListener(click);
			this.forgetPassword.setOnClickListener(click);
			this.verificationCode.setOnClickListener(click);
		}
		if ((dirtyFlags & 0x28L) != 0L) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLogin, btnLoginText);
			this.checkRemember.setVisibility(rememberVisibility);
			this.etCode.setVisibility(codeVisibility);
			this.forgetPassword.setVisibility(rememberVisibility);
			this.verificationCode.setVisibility(codeVisibility);
		}
		if ((dirtyFlags & 0x24L) != 0L) {

			this.countryRegion.setVisibility(areaVisibility);
			this.etAccount.setHint(accountHint);
			this.mboundView2.setVisibility(areaVisibility);
			// Input types are applied only when getBuildSdkInt() reports 3 or more.
			if (getBuildSdkInt() >= 3) {
				this.countryRegion.setInputType(accountInputType);
				this.etAccount.setInputType(accountInputType);
			}
		}
		if ((dirtyFlags & 0x21L) != 0L) {

			if (getBuildSdkInt() >= 3) {
				this.etPassword.setInputType(passwordInputType);
			}
		}
		if ((dirtyFlags & 0x22L) != 0L) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, areaCode);
		}
	}
	/**
	 * Starts with every bit set, so hasPendingBindings reports true until a pass clears the flags.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;
}
