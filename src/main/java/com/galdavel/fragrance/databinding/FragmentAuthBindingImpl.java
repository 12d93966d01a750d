/*
 * Concrete binding for the authorization layout: the constructor finds ten views by id, passes
 * seven to the base class and keeps the other three, then marks a full rebind. Each setter records
 * its value, sets one dirty bit, fires the matching property id and requests a rebind.
 * executeBindings snapshots and clears the bits, then updates only the views tied to the set bits:
 * listeners, the area code text, and the phone or email form of the account field.
 */
package com.galdavel.fragrance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdavel.fragrance.R;

/**
 * Dirty bits: 0x1 area, 0x2 email, 0x4 click, 0x8 for a full rebind. Every view is found by its id.
 */
public class FragmentAuthBindingImpl extends FragmentAuthBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Slots 1 to 7 become the base fields in constructor order; slots 8 to 10 are kept here as
		// the radio buttons and the area code text.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.authorize_time, 1);
		sViewsWithIds.put(R.id.btn_authorized, 2);
		sViewsWithIds.put(R.id.device_name, 3);
		sViewsWithIds.put(R.id.et_account, 4);
		sViewsWithIds.put(R.id.group_type, 5);
		sViewsWithIds.put(R.id.recycler_view, 6);
		sViewsWithIds.put(R.id.title_bar, 7);
		sViewsWithIds.put(R.id.radio_phone, 8);
		sViewsWithIds.put(R.id.radio_email, 9);
		sViewsWithIds.put(R.id.area_code, 10);
	}

	@NonNull
	private final android.widget.RadioButton radioPhone;
	@NonNull
	private final android.widget.RadioButton radioEmail;
	@NonNull
	private final android.widget.TextView areaCode;

	public FragmentAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Size 11 fits the highest slot, 10.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}
	private FragmentAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.TextView) bindings[1]
				, (android.widget.Button) bindings[2]
				, (android.widget.TextView) bindings[3]
				, (android.widget.EditText) bindings[4]
				, (android.widget.RadioGroup) bindings[5]
				, (androidx.recyclerview.widget.RecyclerView) bindings[6]
				, (com.dalnevik.commons.view.title.TitleBar) bindings[7]
		);
		this.radioPhone = (android.widget.RadioButton) bindings[8];
		this.radioEmail = (android.widget.RadioButton) bindings[9];
		this.areaCode = (android.widget.TextView) bindings[10];
		setRootTag(root);
		// The full-rebind bit 0x8 matches all three masks, so the first pass writes listeners,
		// area text and account field together.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Ids 1, 7 and 3 go to setArea, setEmail and setClick; any other id returns false and
		// leaves the binding unchanged.
		if (1 == variableId) {
			setArea((com.dalnevik.commons.bean.AreaVo) variable);
			return true;
		}
		if (7 == variableId) {
			setEmail((java.lang.Boolean) variable);
			return true;
		}
		if (3 == variableId) {
			setClick((android.view.View.OnClickListener) variable);
			return true;
		}
		return false;
	}

	@Override
	public void setArea(@Nullable com.dalnevik.commons.bean.AreaVo area) {
		this.mArea = area;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// Fires the property id that setVariable maps to area, before the rebind is requested.
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public void setEmail(@Nullable java.lang.Boolean email) {
		this.mEmail = email;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(7);
		super.requestRebind();
	}

	@Override
	public void setClick(@Nullable android.view.View.OnClickListener click) {
		this.mClick = click;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Clearing while holding the lock means a setter that runs during this pass sets its
			// bit again and triggers a later pass.
			mDirtyFlags = 0;
		}
		com.dalnevik.commons.bean.AreaVo area = mArea;
		java.lang.Boolean email = mEmail;
		android.view.View.OnClickListener click = mClick;
		// 0xc is the click bit 0x4 plus the full-rebind bit 0x8.
		if ((dirtyFlags & 0xcL) != 0L) {
			this.areaCode.setOnClickListener(click);
			this.btnAuthorized.setOnClickListener(click);
		}
		if ((dirtyFlags & 0x9L) != 0L) {
			// 0x9 is the area bit plus full rebind; an area whose code is 86 yields the text +86.
			this.areaCode.setText("+" + (area != null ? area.getCode() : null));
		}
		if ((dirtyFlags & 0xaL) != 0L) {
			// 0xa is the email bit plus full rebind, and safeUnbox maps a null flag to false.
			boolean isEmail = androidx.databinding.ViewDataBinding.safeUnbox(email);
			// The area code text is removed from the layout in email mode and shown in phone mode.
			this.areaCode.setVisibility(isEmail ? View.GONE : View.VISIBLE);
			this.etAccount.setHint(isEmail ? R.string.authorized_email_hint : R.string.authorized_phone_hint);
			// Hint and input type switch together from the same flag: 33 with the email hint, 3
			// with the phone hint.
			this.etAccount.setInputType(isEmail ? 33 : 3);
		}
	}

	/**
	 * Starts with every bit set, then the constructor's invalidateAll reduces it to 0x8.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;
}
