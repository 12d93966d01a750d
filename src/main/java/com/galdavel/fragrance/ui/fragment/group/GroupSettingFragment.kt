/*
 * Settings screen for the group in the activity intent's "GROUP" extra. Most entries only pass a
 * code, and a value for add or remove, to fragmentValueObserver. Renaming opens InputDialog:
 * onInput keeps the typed name and sends GroupNameSetReq, and a successful result applies the name
 * and posts GroupEvent(0) and GroupDeviceRefreshEvent. Deleting first shows a confirmation tip:
 * onConfirm sends DeleteGroupReq, and success posts GroupRefreshEvent and closes the screen.
 */
package com.galdavel.fragrance.ui.fragment.group

import android.view.View

import com.vallato.framework.weight.dialog.TipsDialog
import com.galdavel.fragrance.R
import com.galdavel.fragrance.bean.group.GroupVo
import com.galdavel.fragrance.databinding.FragmentGroupSettingBinding
import com.galdavel.fragrance.event.group.GroupDeviceRefreshEvent
import com.galdavel.fragrance.event.group.GroupEvent
import com.galdavel.fragrance.event.group.GroupRefreshEvent
import com.galdavel.fragrance.request.group.DeleteGroupReq
import com.galdavel.fragrance.request.group.GroupNameSetReq
import com.galdavel.fragrance.weight.dialog.InputDialog
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils

import org.greenrobot.eventbus.EventBus

class GroupSettingFragment : BaseRequestFragment<FragmentGroupSettingBinding>(), View.OnClickListener,
    InputDialog.OnInputListener, TipsDialog.OnTipsListener {

    private var group: GroupVo? = null
    /**
     * Keeps the typed name until GroupNameSetReq answers, because the result callback only
     * receives a Boolean.
     */
    private var value: String = ""

    override fun init() {
        mBind!!.click = this
        // Cast as non-null, so this screen needs the extra to be present.
        group = requireActivity().intent.getSerializableExtra("GROUP") as GroupVo
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.modify_group_name -> //修改组名
                InputDialog(requireContext(), InputDialog.INPUT.GROUP, group!!.name, this).show()
            R.id.add_device -> //添加设备
                fragmentValueObserver.onFragmentValue(1, 0)
            // Add and remove share code 1 and differ only by the value, 0 or 1.
            R.id.remove_device -> //移除设备
                fragmentValueObserver.onFragmentValue(1, 1)
            R.id.batch_timer -> //批量定时
                fragmentValueObserver.onFragmentValue(2, null)
            R.id.batch_authorization -> //批量授权
                fragmentValueObserver.onFragmentValue(3, null)
            R.id.batch_transfer -> //批量转移
                fragmentValueObserver.onFragmentValue(4, null)
            R.id.batch_set_oil -> //批量设置香调
                fragmentValueObserver.onFragmentValue(5, null)
            R.id.btn_delete_group -> //删除组
                CommonsUtils.showTips(requireContext(), R.string.delete_group_tips, this)
        }
    }

    override fun onInput(value: String) {
        this.value = value
        GroupNameSetReq(this, this, this, group!!.gid, value)
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        // A null result is dropped without showing any message.
        if (t == null)
            return
        when (id) {
            // Group deleted
            DeleteGroupReq.HASH_CODE -> {
                if (t as Boolean) {
                    // Posts the list refresh first, then closes this screen.
                    EventBus.getDefault().post(GroupRefreshEvent())
                    finishRight()
                } else {
                    CommonsUtils.showTips(requireContext(), R.string.operation_failed)
                }
            }
            // Group name set
            GroupNameSetReq.HASH_CODE -> {
                if (t as Boolean) {
                    if (group != null)
                        group!!.name = value
                    // GroupDetailsFragment handles type 0 by copying this name into its title.
                    EventBus.getDefault().post(GroupEvent(0, group!!));
                    EventBus.getDefault().post(GroupDeviceRefreshEvent())
                    showShortToast(R.string.done)
                } else {
                    CommonsUtils.showTips(requireContext(), R.string.operation_failed)
                }
            }
        }
    }

    override fun onConfirm(type: Int) {
        // The dialog type is ignored, so any confirmation deletes the group.
        DeleteGroupReq(this, this, this, group!!.gid)
    }

    /**
     * Cancelling only closes the tip; nothing is sent.
     */
    override fun onCancel() {
    }

    override fun getLayoutId() = R.layout.fragment_group_setting

}
