/*
 * Edits the essential-oil name of either a group, when hosted by GroupActivity and given a "GROUP"
 * extra, or a device, given a "DEVICE" extra, reusing the name layout with its own title and hint.
 * The confirm icon runs onClick, which rejects empty text and closes the page when the name is
 * unchanged. A device whose flight flag is set is saved to DeviceManager and broadcast at once;
 * otherwise a device or group request is sent, and its result is handled in onParseSuccess by
 * HASH_CODE. Success updates the in-memory object, posts a DeviceEvent with code 3 or a GroupEvent
 * with code 4, shows a toast and closes the page. Failure shows an operation-failed tip.
 */
package com.galdavel.fragrance.ui.fragment.device

import android.text.TextUtils
import android.view.View

import com.vallato.framework.utils.AppUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.bean.group.GroupVo
import com.galdavel.fragrance.databinding.FragmentNameBinding
import com.galdavel.fragrance.db.manager.DeviceManager
import com.galdavel.fragrance.event.device.DeviceEvent
import com.galdavel.fragrance.event.group.GroupEvent
import com.galdavel.fragrance.request.device.UpdateOilNameReq
import com.galdavel.fragrance.request.group.GroupUpdateOilNameReq
import com.galdavel.fragrance.ui.activity.group.GroupActivity
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils

import org.greenrobot.eventbus.EventBus

class OilNameFragment : BaseRequestFragment<FragmentNameBinding>(), View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.fragment_name
    }

    private var deviceVo: DeviceVo? = null
    private var group: GroupVo? = null

    /**
     * Holds the submitted text until the response arrives, so the handler writes the same value
     * that was sent.
     */
    private var name = ""

    override fun init() {
        mBind!!.titleBar.setTitle(R.string.oil_name)
        mBind!!.titleBar.setOtherDraw(R.mipmap.ic_title_confirm, this)
        mBind!!.editNickName.setHint(R.string.not_set)

        // Editing a group's oil name
        if (requireContext() is GroupActivity) {
            group = requireActivity().intent.getSerializableExtra("GROUP") as GroupVo?
            if (group != null) {
                mBind!!.editNickName.setText(group?.oilName)
            }
        } else {
            // Editing a device's oil name
            deviceVo = requireActivity().intent.getSerializableExtra("DEVICE") as DeviceVo?
            if (deviceVo != null) {
                mBind!!.editNickName.setText(deviceVo!!.oilName)
            }
        }
    }

    override fun onClick(v: View?) {
        name = mBind!!.editNickName.text.toString()
        if (TextUtils.isEmpty(name)) {
            CommonsUtils.showTips(requireContext(), R.string.essential_oil_tips)
            return
        }

        AppUtils.hideKeyboard(mBind!!.editNickName)

        if (requireContext() is GroupActivity) {
            // The explicit return stops an unchanged name from also sending a request after the
            // page is popped.
            if (TextUtils.equals(group?.oilName, name)) {
                popBackStack()
                return
            }

            GroupUpdateOilNameReq(this, this, this, group!!.gid, name)
        } else {
            if (TextUtils.equals(deviceVo?.oilName, name)) {
                popBackStack()
                return
            }

            // The local path sends no request and posts the same DeviceEvent code 3 as a
            // successful UpdateOilNameReq, so listeners see one kind of change whichever path ran.
            if (deviceVo!!.flight) {
                deviceVo?.oilName = name

                DeviceManager.get().insert(deviceVo!!.mac, deviceVo)

                EventBus.getDefault().post(DeviceEvent(3, deviceVo!!))
                showShortToast(R.string.done)
                popBackStack()
            } else
                UpdateOilNameReq(this, this, this, deviceVo!!.nid, name)
        }
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        when (id) {
            // Device oil name request
            UpdateOilNameReq.HASH_CODE -> {
                t as Boolean
                if (t) {
                    deviceVo?.oilName = name
                    EventBus.getDefault().post(DeviceEvent(3, deviceVo!!))
                    showShortToast(R.string.done)
                    popBackStack()
                } else {
                    CommonsUtils.showTips(requireContext(), R.string.operation_failed)
                }
            }

            // Group oil name request
            GroupUpdateOilNameReq.HASH_CODE -> {
                t as Boolean
                if (t) {
                    group?.oilName = name
                    EventBus.getDefault().post(GroupEvent(4, group!!))
                    showShortToast(R.string.done)
                    popBackStack()
                } else {
                    CommonsUtils.showTips(requireContext(), R.string.operation_failed)
                }
            }
        }
    }
}
