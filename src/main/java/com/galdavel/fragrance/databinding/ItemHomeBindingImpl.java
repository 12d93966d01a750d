/*
 * Binds a DeviceVo and a click listener onto a device tile. setDevice and setClick each store
 * their value, set their own dirty bit and request a rebind. executeBindings then updates only the
 * views tied to the bits that are set, so changing the listener leaves the device texts alone, and
 * changing the device leaves the listeners alone. Three views go to the base class as public
 * fields for callers to fill; four are kept private here and written only from the bound values.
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
 * Dirty bits: 0x1 device, 0x2 click, 0x4 for a full rebind. Every view is found by its id.
 */
public class ItemHomeBindingImpl extends ItemHomeBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.device_back, 1);
		sViewsWithIds.put(R.id.progress_level, 2);
		sViewsWithIds.put(R.id.tv_signal, 3);
		// Slots 1 to 3 feed the base class; slots 4 to 7 are held by this class.
		sViewsWithIds.put(R.id.home_view, 4);
		sViewsWithIds.put(R.id.device_name, 5);
		sViewsWithIds.put(R.id.device_auth, 6);
		sViewsWithIds.put(R.id.tv_status, 7);
	}

	@NonNull
	private final android.widget.LinearLayout homeView;
	@NonNull
	private final android.widget.TextView deviceName;
	@NonNull
	private final android.widget.ImageView deviceAuth;
	@NonNull
	private final android.widget.TextView tvStatus;

	public ItemHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Eight slots for ids in slots 1 to 7.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}
	private ItemHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindings[1]
				, (android.widget.ProgressBar) bindings[2]
				, (android.widget.TextView) bindings[3]
		);
		this.homeView = (android.widget.LinearLayout) bindings[4];
		this.deviceName = (android.widget.TextView) bindings[5];
		this.deviceAuth = (android.widget.ImageView) bindings[6];
		this.tvStatus = (android.widget.TextView) bindings[7];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x4 is the full-rebind bit. It matches both masks in executeBindings, so the first
			// pass sets the listeners and the device views even while both values are null.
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
		// Id 6 routes to setDevice and id 3 to setClick; any other id returns false.
		if (6 == variableId) {
			setDevice((com.galdavel.fragrance.bean.device.DeviceVo) variable);
			return true;
		}
		if (3 == variableId) {
			setClick((android.view.View.OnClickListener) variable);
			return true;
		}
		return false;
	}

	@Override
	public void setDevice(@Nullable com.galdavel.fragrance.bean.device.DeviceVo device) {
		this.mDevice = device;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(6);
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
			mDirtyFlags = 0;
		}
		com.galdavel.fragrance.bean.device.DeviceVo device = mDevice;
		android.view.View.OnClickListener click = mClick;
		// Mask 0x6 is the click bit or the full-rebind bit. setClick alone leaves the flags at
		// 0x2, which passes here but fails mask 0x5, so only the two listeners are replaced.
		if ((dirtyFlags & 0x6L) != 0L) {
			// The tile and the auth icon share one listener.
			this.homeView.setOnClickListener(click);
			this.deviceAuth.setOnClickListener(click);
		}
		if ((dirtyFlags & 0x5L) != 0L) {
			// Each clickable view carries the device as its tag, so a listener given either view
			// can read its device through getTag.
			this.homeView.setTag(device);
			this.deviceAuth.setTag(device);
			// The auth icon shows only when isMaster is true; a null device hides it.
			this.deviceAuth.setVisibility(device != null && device.isMaster() ? View.VISIBLE : View.GONE);
			this.deviceName.setText(device != null ? device.getNickname() : null);
			// Offline takes precedence over the on/off state: an offline device reads offline
			// whatever its status. An online device reads on when getStatus is true and off
			// otherwise, and a null device clears the text.
			this.tvStatus.setText(device == null ? null : this.tvStatus.getResources().getString(!device.getOnline() ? R.string.offline : device.getStatus() ? R.string.on : R.string.off));
		}
	}

	private long mDirtyFlags = 0xffffffffffffffffL;
}
