/*
 * Concrete binding for the Wi-Fi entry layout: the constructor finds five views by id and then
 * marks everything dirty so the first pass applies both variables. Each setter stores its value,
 * sets its own dirty bit and requests a rebind. executeBindings later snapshots and clears the
 * bits under the lock, gives three views the click listener and picks the edit field's input type
 * from the Boolean. setVariable lets generic code reach the same setters by variable id.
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
 * Dirty bits: 0x1 password, 0x2 click, 0x4 for a full rebind. Every view is found by its id.
 */
public class FragmentAddWifiBindingImpl extends FragmentAddWifiBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Maps each layout id to its slot in the bindings array; slots 1 to 3 become the base
		// fields, and 4 and 5 the private image and button.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.cb_password, 1);
		sViewsWithIds.put(R.id.edit_password, 2);
		sViewsWithIds.put(R.id.wifi_name, 3);
		sViewsWithIds.put(R.id.image_bank, 4);
		sViewsWithIds.put(R.id.btn_next, 5);
	}

	@NonNull
	private final android.widget.ImageView imageBank;
	@NonNull
	private final android.widget.Button btnNext;

	public FragmentAddWifiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// An array of size 6 fits every slot up to index 5 listed in sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private FragmentAddWifiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.CheckBox) bindings[1]
				, (android.widget.EditText) bindings[2]
				, (android.widget.TextView) bindings[3]
		);
		this.imageBank = (android.widget.ImageView) bindings[4];
		this.btnNext = (android.widget.Button) bindings[5];
		setRootTag(root);
		// Sets the full-rebind bit, so the first executeBindings writes both the listeners and the
		// input type even if no setter is ever called.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigns instead of OR-ing, because the full-rebind bit alone already matches both
			// masks in executeBindings.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// True from construction or any setter until the next executeBindings clears the
			// flags.
			return mDirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Ids 10 and 3 go to setPassword and setClick; any other id returns false and changes
		// nothing, while a value of the wrong type for a known id fails the cast.
		if (10 == variableId) {
			setPassword((java.lang.Boolean) variable);
			return true;
		}
		if (3 == variableId) {
			setClick((android.view.View.OnClickListener) variable);
			return true;
		}
		return false;
	}

	@Override
	public void setPassword(@Nullable java.lang.Boolean password) {
		this.mPassword = password;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// Fires the change for id 10, the same id setVariable uses, before the rebind is
		// requested.
		notifyPropertyChanged(10);
		super.requestRebind();
	}

	@Override
	public void setClick(@Nullable android.view.View.OnClickListener click) {
		this.mClick = click;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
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
			// Because the flags are cleared inside the lock, a setter that runs after this point
			// sets its bit again and schedules another pass instead of being lost.
			mDirtyFlags = 0;
		}
		java.lang.Boolean password = mPassword;
		android.view.View.OnClickListener click = mClick;
		// 0x6 is the click bit 0x2 plus the full-rebind bit 0x4; a null listener removes the
		// handlers from all three views.
		if ((dirtyFlags & 0x6L) != 0L) {
			this.imageBank.setOnClickListener(click);
			this.cbPassword.setOnClickListener(click);
			this.btnNext.setOnClickListener(click);
		}
		if ((dirtyFlags & 0x5L) != 0L) {
			// 0x5 is the password bit plus full rebind; safeUnbox turns null into false, so null
			// and false both give 0x81 and only true gives 0x91.
			this.editPassword.setInputType(androidx.databinding.ViewDataBinding.safeUnbox(password) ? 0x91 : 0x81);
		}
	}

	/**
	 * Starts with every bit set, then the constructor's invalidateAll narrows it to 0x4.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;
}
