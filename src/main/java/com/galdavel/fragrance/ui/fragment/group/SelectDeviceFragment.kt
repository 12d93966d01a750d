/*
 * Lets the user pick devices to add to or remove from the group, depending on the "TYPE" argument.
 * TYPE 0 lists ungrouped devices through RemainingDeviceReq and confirms with AddDeviceReq. TYPE 1
 * lists the group's devices through GroupDeviceReq and confirms with RemoveDeviceReq. Any other
 * TYPE lists like 0, but confirming sends no request. On success the cached group count moves by
 * the number of selected devices, GroupEvent(1 or 2) and GroupRefreshEvent are posted, and the
 * screen pops back.
 */
package com.galdavel.fragrance.ui.fragment.group

import android.text.TextUtils
import android.view.View

import com.galdavel.fragrance.R
import com.galdavel.fragrance.adapter.group.DeviceSelectAdapter
import com.galdavel.fragrance.bean.group.GroupVo
import com.galdavel.fragrance.event.group.GroupEvent
import com.galdavel.fragrance.event.group.GroupRefreshEvent
import com.galdavel.fragrance.request.BeanListRequest
import com.galdavel.fragrance.request.group.AddDeviceReq
import com.galdavel.fragrance.request.group.GroupDeviceReq
import com.galdavel.fragrance.request.group.RemainingDeviceReq
import com.galdavel.fragrance.request.group.RemoveDeviceReq
import com.dalnevik.commons.databinding.FragmentRecyclerTitleBinding
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils

import org.greenrobot.eventbus.EventBus

class SelectDeviceFragment : BaseRequestFragment<FragmentRecyclerTitleBinding>(),
    View.OnClickListener {

    // 0 = add ungrouped devices, 1 = remove devices from the group
    private var type: Int = 0
    private var group: GroupVo? = null
    private var adapter: DeviceSelectAdapter? = null
    /**
     * Built by the adapter when the user confirms and sent as a single argument to the add or
     * remove request.
     */
    private var nids: String = ""

    override fun init() {
        mBind!!.titleBar.setOther(R.string.confirm, this)
        if (arguments != null)
            // If there are no arguments or no "TYPE" key, the type stays 0.
            type = requireArguments().getInt("TYPE", 0)
        // Read from the intent, which GroupDetailsFragment rewrites after each GroupEvent, so the
        // count here is current.
        group = requireActivity().intent.getSerializableExtra("GROUP") as GroupVo?
        mBind!!.titleBar.setTitle(
            if (type == 0)
                R.string.add_ungrouped_devices
            else if (type == 1)
                R.string.remove_device
            else
                R.string.add_ungrouped_devices
        )
        // For example, TYPE 1 with gid g lists only the devices of group g, the ones that can be
        // removed.
        val request: BeanListRequest<*> = when (type) {
            0 -> RemainingDeviceReq()
            1 -> GroupDeviceReq(group!!.gid)
            else -> RemainingDeviceReq()
        }
        adapter = DeviceSelectAdapter(mBind!!.swipeRefresh, mBind!!.recyclerView, request)
    }

    override fun onClick(v: View?) {
        // With nothing selected, only a tip is shown and no request is sent.
        if (adapter!!.selects.size <= 0) {
            CommonsUtils.showTips(requireContext(), R.string.select_device_tips)
            return
        }
        nids = adapter!!.nids
        when (type) {
            0 -> AddDeviceReq(this, this, this, group!!.gid, nids)
            1 -> RemoveDeviceReq(this, this, this, group!!.gid, nids)
        }
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        if (t == null)
            return
        when (id) {
            // Devices added to the group
            AddDeviceReq.HASH_CODE -> {
                // The add result is a String that must equal "success", while the remove result is
                // a Boolean.
                if (TextUtils.equals(t as String, "success")) {
                    if (group != null)
                        // Uses the current selection size; for example, count 4 with 3 selected
                        // becomes 7.
                        group!!.count = group!!.count + adapter!!.selects.size
                    // GroupEvent(1) makes GroupDetailsFragment copy the count, retitle and reload
                    // its grid.
                    EventBus.getDefault().post(GroupEvent(1, group!!));
                    EventBus.getDefault().post(GroupRefreshEvent())
                    showShortToast(R.string.done)
                    popBackStack()
                } else {
                    CommonsUtils.showTips(requireContext(), R.string.operation_failed)
                }
            }
            // Devices removed from the group
            RemoveDeviceReq.HASH_CODE -> {
                if (t as Boolean) {
                    if (group != null)
                        // For example, count 4 with 1 selected becomes 3.
                        group!!.count = group!!.count - adapter!!.selects.size
                    EventBus.getDefault().post(GroupEvent(2, group!!));
                    EventBus.getDefault().post(GroupRefreshEvent())
                    showShortToast(R.string.done)
                    // Both events are posted before leaving, so the details screen is already
                    // updated when it shows again.
                    popBackStack()
                } else {
                    CommonsUtils.showTips(requireContext(), R.string.operation_failed)
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_recycler_title

}
