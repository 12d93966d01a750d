/*
 * Shows the devices of one group, or the ungrouped devices when the activity intent has no "GROUP"
 * extra, in a three-column pull grid fed by DeviceAdapter. init reads the group, picks
 * GroupDeviceReq or RemainingDeviceReq, and sets up the title and buttons. Clicks either pass a
 * code to fragmentValueObserver, open the search screen, or send GroupSwitchReq, whose outcome
 * comes back through onParseSuccess. init registers on EventBus and onDestroyView unregisters, so
 * GroupEvent updates to name, count or oilName reach this screen while its view lives, and each
 * one is written back into the activity intent.
 */
package com.galdavel.fragrance.ui.fragment.group

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.vallato.framework.network.request.BaseRequest
import com.vallato.framework.pull.manager.PullGridLayoutManager
import com.galdavel.fragrance.R
import com.galdavel.fragrance.adapter.main.DeviceAdapter
import com.galdavel.fragrance.bean.group.GroupVo
import com.galdavel.fragrance.databinding.FragmentGroupDetailsBinding
import com.galdavel.fragrance.event.group.GroupEvent
import com.galdavel.fragrance.request.group.GroupDeviceReq
import com.galdavel.fragrance.request.group.GroupSwitchReq
import com.galdavel.fragrance.request.group.RemainingDeviceReq
import com.galdavel.fragrance.ui.activity.basic.OtherFragmentActivity
import com.galdavel.fragrance.ui.fragment.device.SearchDeviceFragment
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupDetailsFragment : BaseRequestFragment<FragmentGroupDetailsBinding>(), View.OnClickListener {

    /**
     * Null means ungrouped mode. onGroupEvent also changes this object and stores it back into the
     * intent.
     */
    private var group: GroupVo? = null
    private var adapter: DeviceAdapter? = null
    /**
     * Empty-state view with an add button, inflated only in group mode; it stays null for
     * ungrouped devices.
     */
    private var header: View? = null

    override fun init() {
        EventBus.getDefault().register(this)
        mBind!!.click = this
        group = requireActivity().intent.getSerializableExtra("GROUP") as GroupVo?
        if (group != null)
            // For example, name "Lounge" with count 5 gives the title "Lounge(5)".
            mBind!!.titleBar.setTitle("${group!!.name}(${group!!.count})")
        val request: BaseRequest<*>?
        if (group != null) {
            mBind!!.titleBar.setOtherDraw(R.mipmap.ic_group_more, this)
            // Inflated with no parent and not attached, so the adapter can place it itself.
            header = LayoutInflater.from(requireContext()).inflate(R.layout.layout_group_empty, null, false)
            header!!.findViewById<ImageView>(R.id.iv_add).setOnClickListener(this)
            request = GroupDeviceReq(group!!.gid)
        } else {
            mBind!!.titleBar.setTitle(R.string.ungrouped_device)
            // In ungrouped mode there is no gid, so the all-on, all-off and search controls are
            // hidden and their clicks cannot reach group!!.gid.
            mBind!!.allOn.visibility = View.GONE
            mBind!!.allOff.visibility = View.GONE
            mBind!!.tvSearch.visibility = View.GONE
            header = null
            request = RemainingDeviceReq()
        }
        // The grid must be set on the RecyclerView before the adapter is built on it.
        val manager = PullGridLayoutManager(context, 3)
        mBind!!.recyclerView.layoutManager = manager
        adapter = DeviceAdapter(mBind!!.swipeRefresh, mBind!!.recyclerView, request, header)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // R.id.other is the title-bar icon set in init, which exists only in group mode.
            R.id.other -> fragmentValueObserver.onFragmentValue(0, null)
            R.id.tv_search -> OtherFragmentActivity.startActivity(
                requireContext(),
                SearchDeviceFragment::class.java
            )
            // Sends code 1 with value 0, the same pair GroupSettingFragment sends for its
            // add-device entry.
            R.id.iv_add -> fragmentValueObserver.onFragmentValue(1, 0)
            // The last argument is true only for all_on, so all_off switches the group's devices
            // off.
            R.id.all_on, R.id.all_off -> //打开/关闭本组所有设备
                GroupSwitchReq(this, this, this, group!!.gid, v.id == R.id.all_on)
        }
    }

    /**
     * POSTING runs this on the posting thread, here the result callbacks of the settings and
     * selection fragments.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onGroupEvent(event: GroupEvent) {
        // Type 0 copies a new name, 1 and 2 copy a changed device count and reload the grid, 3
        // only reloads, and 4 copies oilName.
        when (event.type) {
            0 -> {
                if (group != null)
                    group!!.name = event.group!!.name
                mBind!!.titleBar.setTitle("${group!!.name}(${group!!.count})")
            }
            1 -> {
                // The sender has already adjusted the count; for example, 5 plus 2 selected
                // devices arrives as 7.
                group!!.count = event.group!!.count
                mBind!!.titleBar.setTitle("${group!!.name}(${group!!.count})")
                adapter!!.refresh()
            }
            2 -> {
                group!!.count = event.group!!.count
                mBind!!.titleBar.setTitle("${group!!.name}(${group!!.count})")
                adapter!!.refresh()
            }
            3 -> adapter?.refresh()
            4 -> if (group != null)
                group!!.oilName = event.group!!.oilName
        }
        // Putting the group back into the intent means fragments of this activity that read
        // "GROUP" later in init see the updated values.
        if (event.group != null) {
            requireActivity().intent.putExtra("GROUP", group)
        }
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        // Group switch result
        if (id == -144072405) {
            // For this id the parsed result is a Boolean telling whether the switch succeeded.
            if (t as Boolean) {
                showShortToast(R.string.done)
            } else {
                CommonsUtils.showTips(requireContext(), R.string.operation_failed)
            }
        }
    }

    override fun onDestroyView() {
        // Pairs with the register call in init, so a destroyed view gets no more events.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun getLayoutId() = R.layout.fragment_group_details

}
