/*
 * Binds a timer row. The swipe menu and two text views go to the base class, while the row
 * container and delete button stay private and receive one shared click listener, with the row
 * position as their tag. setClick and setPosition each set a dirty bit and request a rebind.
 * executeBindings then applies only the groups whose bit, or the full-rebind bit, is set.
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
 * Dirty bits: 0x1 click, 0x2 position, 0x4 for a full rebind. Every view is found by its id.
 */
public class ItemTimerBindingImpl extends ItemTimerBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.swipe_menu, 1);
		sViewsWithIds.put(R.id.timer_name, 2);
		sViewsWithIds.put(R.id.work_content, 3);
		sViewsWithIds.put(R.id.timer_view, 4);
		sViewsWithIds.put(R.id.btn_delete, 5);
	}

	@NonNull
	private final android.widget.LinearLayout timerView;
	@NonNull
	private final android.widget.TextView btnDelete;

	public ItemTimerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Length 6 covers slots 1 to 5; slots 4 and 5 are held here rather than in the base class.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private ItemTimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (com.ellelio.view.pull.SwipeMenuView) bindings[1]
				, (android.widget.TextView) bindings[2]
				, (android.widget.TextView) bindings[3]
		);
		this.timerView = (android.widget.LinearLayout) bindings[4];
		this.btnDelete = (android.widget.TextView) bindings[5];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x4L;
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
		if (3 == variableId) {
			setClick((android.view.View.OnClickListener) variable);
			return true;
		}
		// 11 matches the id setPosition notifies, as 3 matches setClick.
		if (11 == variableId) {
			setPosition((java.lang.Integer) variable);
			return true;
		}
		return false;
	}

	@Override
	public void setClick(@Nullable android.view.View.OnClickListener click) {
		this.mClick = click;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public void setPosition(@Nullable java.lang.Integer position) {
		this.mPosition = position;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(11);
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
			mDirtyFlags = 0;
		}
		android.view.View.OnClickListener click = mClick;
		java.lang.Integer position = mPosition;
		// 0x5 means click or full rebind. One listener serves both the row and its delete button
		// and can tell them apart by the view it is passed; a null click removes both listeners.
		if ((dirtyFlags & 0x5L) != 0L) {
			this.timerView.setOnClickListener(click);
			this.btnDelete.setOnClickListener(click);
		}
		// Example: setPosition(4) leaves flags at 0x2. 0x2 & 0x5 is 0, so the listeners are kept,
		// and 0x2 & 0x6 is 2, so both tags become 4. A null position sets null tags.
		if ((dirtyFlags & 0x6L) != 0L) {
			this.timerView.setTag(position);
			this.btnDelete.setTag(position);
		}
	}

	/**
	 * invalidateAll replaces this initializer with 0x4 during construction.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;
}
