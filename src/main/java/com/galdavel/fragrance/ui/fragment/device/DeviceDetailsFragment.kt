/*
 * Shows one device's details as a titled list, built from a DeviceVo in the activity intent's
 * "DEVICE" extra or, when only an "NID" extra is present, from the DeviceDetailsReq result. Row
 * taps, more-menu choices and the delete confirmation either go to fragmentValueObserver as
 * numeric codes or start delete and avatar requests. Request results return through
 * onParseSuccess, keyed by each request's HASH_CODE. DeviceEvent posts patch fields of the held
 * deviceVo, refresh the matching adapter row and write the device back into the intent. The
 * EventBus registration made in init is removed in onDestroyView.
 */
package com.galdavel.fragrance.ui.fragment.device

import android.text.TextUtils
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.listener.OnItemClickListener
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.weight.dialog.TipsDialog
import com.galdavel.fragrance.R
import com.galdavel.fragrance.adapter.device.DeviceOperationAdapter
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.event.HomeRefreshEvent
import com.galdavel.fragrance.event.device.DeviceEvent
import com.galdavel.fragrance.request.device.DeviceAvatarReq
import com.galdavel.fragrance.request.device.DeviceDeleteReq
import com.galdavel.fragrance.request.device.DeviceDetailsReq
import com.galdavel.fragrance.utils.PopupUtils
import com.galdavel.fragrance.weight.dialog.DeviceMoreDialog
import com.dalnevik.commons.databinding.FragmentRecyclerTitleBinding
import com.dalnevik.commons.permission.ApplyPermission
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import com.dalnevik.commons.utils.PhotosUtils

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceDetailsFragment : BaseRequestFragment<FragmentRecyclerTitleBinding>(),
    OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
    DeviceMoreDialog.OnDeviceMoreListener, TipsDialog.OnTipsListener,
    PhotosUtils.OnPhotosListener, ApplyPermission.OnPermissionListener {

    private var adapter: DeviceOperationAdapter? = null
    private var detailsReq: DeviceDetailsReq? = null
    private var deviceVo: DeviceVo? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_recycler_title
    }

    override fun init() {
        // Sets this fragment as the permission listener: once the avatar permission check passes,
        // onPermission opens the photo popup, and the chosen file reaches onPhoto, which uploads
        // it.
        ApplyPermission.get().init(this).avatar().must(true).listener(this)
        EventBus.getDefault().register(this)
        PopupUtils.get().init(requireContext())
        mBind!!.swipeRefresh.setOnRefreshListener(this)
        // Null when the activity was started with only "NID", so every later deviceVo!! relies on
        // details having loaded first.
        deviceVo = requireActivity().intent.getSerializableExtra("DEVICE") as DeviceVo?
        CommonsUtils.setSwipeRefresh(mBind!!.swipeRefresh)
        // A full device supplies its own nid; otherwise the "NID" extra is used. With neither
        // extra, detailsReq stays null and pull-to-refresh does nothing.
        detailsReq = if (deviceVo != null) {
            DeviceDetailsReq(null, this, this, deviceVo!!.nid)
        } else if (requireActivity().intent.hasExtra("NID")) {
            val nid = requireActivity().intent.getLongExtra("NID", 0)
            DeviceDetailsReq(null, this, this, nid)
        } else null
        // Without a device the list is not built here, because initData dereferences deviceVo; it
        // is built when the details response arrives.
        if (deviceVo != null) initData()
    }

    /**
     * Builds the adapter only on the first call and later pushes the new device into it. The
     * group-add action is shown only when owner is non-null.
     */
    private fun initData() {
        if (adapter == null) {
            adapter = DeviceOperationAdapter(mBind!!.recyclerView, deviceVo, this)
            adapter!!.setOnItemClickListener(this)
        } else adapter!!.update(deviceVo)
        if (deviceVo?.owner != null) mBind!!.titleBar.setOtherDraw(R.mipmap.ic_group_add, this)
        mBind!!.titleBar.setTitle(deviceVo!!.nickname)
    }

    override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
        when {
            // Rows 0–4 are forwarded under their own position as the code. Row 5 and rows past 6
            // do nothing.
            position < 5 -> fragmentValueObserver.onFragmentValue(position, null)
            // Row 6 is forwarded as code 7 only when both coordinates are positive, so latitude
            // 0.0 or any negative longitude skips it.
            position == 6 -> if (deviceVo!!.latitude > 0.00 && deviceVo!!.longtitude > 0.00)
                fragmentValueObserver.onFragmentValue(7, null)
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onDeviceEvent(event: DeviceEvent) {
        // Types 0–3 update, in turn, the nickname (row 0), the status and start-up time, the
        // liquid level (row 3, so 80 shows as "80%") and the oil name (row 4). Any other type
        // changes nothing.
        when (event.type) {
            0 -> {
                deviceVo?.nickname = event.deviceVo.nickname
                mBind!!.titleBar.setTitle(deviceVo!!.nickname)
                adapter!!.setData(0, deviceVo!!.nickname)
            }
            1 -> {
                deviceVo?.status = event.deviceVo.status
                deviceVo?.startUpTime = event.deviceVo.startUpTime
                adapter?.refreshStatus(deviceVo)
            }
            2 -> {
                deviceVo?.liquidLevel = event.deviceVo.liquidLevel
                adapter!!.setData(3, "${deviceVo?.liquidLevel}%")
            }
            3 -> {
                deviceVo?.oilName = event.deviceVo.oilName
                adapter!!.setData(4, deviceVo!!.oilName)
            }
        }
        // Stores the patched device back in the intent, so a later init reads the current values
        // and not the ones the activity was started with.
        requireActivity().intent.putExtra("DEVICE", deviceVo)
    }

    override fun onRefresh() {
        detailsReq?.startRequest()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.device_back -> ApplyPermission.get().permission()
            R.id.other -> DeviceMoreDialog(requireContext(), deviceVo!!, this).show()
        }
    }

    /**
     * Matches on the localized label text, so an unmatched label is ignored. The renewal-record
     * choice passes the device nid as the value.
     */
    override fun onDeviceMore(value: String) {
        if (value == AppUtils.getString(requireContext(), R.string.transfer_device)) {
            fragmentValueObserver.onFragmentValue(11, null)
        } else if (value == AppUtils.getString(requireContext(), R.string.delete_device)) {
            // Tip type 0 is the value onConfirm checks before it sends the delete request.
            CommonsUtils.showTips(requireContext(), R.string.delete_tips, 0, this)
        } else if (value == AppUtils.getString(requireContext(), R.string.service_renewal)) {
            fragmentValueObserver.onFragmentValue(5, null)
        } else if (value == AppUtils.getString(context, R.string.renewal_record)) {
            fragmentValueObserver.onFragmentValue(6, deviceVo?.nid)
        }
    }

    override fun onConfirm(type: Int) {
        if (type == 0) DeviceDeleteReq(this, this, this, deviceVo!!.nid)
    }

    override fun onCancel() {

    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        when (id) {
            // device details loaded
            DeviceDetailsReq.HASH_CODE -> {
                deviceVo = t as DeviceVo?
                if (deviceVo != null) {
                    // On the first load the adapter is still null, so this is skipped and initData
                    // creates the adapter from the new device.
                    adapter?.setDevice(deviceVo!!)
                    initData()
                }
                // Stops the spinner even when the response held no device.
                mBind!!.swipeRefresh.isRefreshing = false
            }
            // device avatar uploaded
            DeviceAvatarReq.HASH_CODE -> {
                val avatar = t as String
                // An empty avatar URL is treated as a failed upload, and the old avatar is kept.
                if (!TextUtils.isEmpty(avatar)) {
                    deviceVo!!.avator = avatar
                    adapter!!.deviceAvatar(avatar)
                } else CommonsUtils.showTips(requireContext(), R.string.operation_failed)
            }
            // device deleted
            DeviceDeleteReq.HASH_CODE -> {
                // Closes the screen and posts HomeRefreshEvent, so subscribers to that event can
                // refresh.
                finishRight()
                EventBus.getDefault().post(HomeRefreshEvent())
            }
        }
    }

    override fun onPhoto(file: File) {
        DeviceAvatarReq(this, this, this, deviceVo!!.nid, file)
    }

    override fun onPermission() {
        PopupUtils.get().create().photo(this).show()
    }

    override fun onDestroyView() {
        // Balances the registration in init, so events stop reaching the fragment once its view is
        // gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
