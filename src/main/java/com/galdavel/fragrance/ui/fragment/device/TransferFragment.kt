/*
 * Lets the user hand a device or a group over to another account, identified by a phone number or
 * an email. The host activity's type decides which object is read from its intent in init. The
 * same check decides which request submit sends. The radio group switches between phone and email
 * input. The area code is picked by the host and comes back through AreaEvent. Request results
 * arrive in onParseSuccess, keyed by each request's HASH_CODE.
 */
package com.galdavel.fragrance.ui.fragment.device

import android.view.View
import android.widget.RadioGroup
import com.vallato.framework.utils.DensityUtils
import com.vallato.framework.utils.StringUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.bean.group.GroupVo
import com.galdavel.fragrance.databinding.FragmentAuthBinding
import com.galdavel.fragrance.event.HomeRefreshEvent
import com.galdavel.fragrance.event.basic.AreaEvent
import com.galdavel.fragrance.event.group.GroupEvent
import com.galdavel.fragrance.request.device.TransferReq
import com.galdavel.fragrance.request.group.GroupTransferReq
import com.galdavel.fragrance.ui.activity.device.DeviceActivity
import com.galdavel.fragrance.ui.activity.group.GroupActivity
import com.dalnevik.commons.bean.AreaVo
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 转让信息
 */
class TransferFragment : BaseRequestFragment<FragmentAuthBinding>(), View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    // 数据
    private var deviceVo: DeviceVo? = null
    private var email = false // false:手机,true:邮箱
    private var group: GroupVo? = null
    /**
     * Starts as AreaVo.getArea() and is replaced whenever an AreaEvent arrives.
     */
    private var areaVo = AreaVo.getArea()
    /**
     * Holds the account text taken at the last submit.
     */
    private var account: String = ""

    override fun getLayoutId() = R.layout.fragment_auth

    override fun init() {
        // Registration happens here and is undone in onDestroyView, so area events are only
        // received while the view exists.
        EventBus.getDefault().register(this)
        mBind!!.click = this
        mBind!!.area = areaVo
        mBind!!.email = email
        mBind!!.groupType.setOnCheckedChangeListener(this)

        // The shared auth layout is reused, so the time and list sections are hidden.
        mBind!!.authorizeTime.visibility = View.GONE
        mBind!!.recyclerView.visibility = View.GONE

        mBind!!.titleBar.setTitle(R.string.transfer_device)
        mBind!!.btnAuthorized.setText(R.string.transfer_device)
        // Checking the host class here and in submit must stay in step: a DeviceActivity host
        // fills deviceVo, and a GroupActivity host fills group.
        if (requireContext() is DeviceActivity) {
            deviceVo = requireActivity().getIntent().getSerializableExtra("DEVICE") as DeviceVo?
            deviceVo?.let { mBind!!.deviceName.text=it.nickname; }
        } else if (requireContext() is GroupActivity) {
            group = requireActivity().getIntent().getSerializableExtra("GROUP") as GroupVo?
            group?.let { mBind!!.deviceName.text=it.name; }
        }
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.btn_authorized -> {
                submit();
            }
            R.id.area_code -> {
                // -1 asks the host to open the area code picker
                fragmentValueObserver.onFragmentValue(-1, null);
            }
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        email = checkedId == R.id.radio_email
        mBind!!.email = email
        // The left padding is 20dip in email mode and 70dip in phone mode; the top, right and
        // bottom padding stay fixed.
        mBind!!.etAccount.setPadding(DensityUtils.dip2px(requireContext(), if (email) "20dip" else "70dip"), DensityUtils.dip2px(requireContext(), "10dp"), DensityUtils.dip2px(requireContext(), "20dp"), DensityUtils.dip2px(requireContext(), "10dp"))
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onAreaEvent(event: AreaEvent) {
        // Rebinding updates the shown code, and submit validates phone numbers against this area's
        // code.
        areaVo = event.area
        mBind!!.area = areaVo
    }

    private fun submit() {
        account = mBind!!.etAccount.text.toString()
        // Validation depends on both the email flag and the area code. On failure, a prompt
        // matching the mode is shown and nothing is sent.
        if (!StringUtils.isAccount(email, areaVo.code, account)) {
            CommonsUtils.showTips(requireContext(), if (email) R.string.login_email_prompt else R.string.login_phone_prompt)
            return
        }
        if (requireContext() is DeviceActivity) {
            // The fragment is passed as the request's callbacks, so the outcome comes back to
            // onParseSuccess.
            TransferReq(this, this, this, deviceVo!!.nid, email, account)
        } else if (requireContext() is GroupActivity) {
            GroupTransferReq(this, this, this, group!!.gid, email, account)
        }
    }

    /**
     * For both requests, t is cast to Boolean, where true means the transfer succeeded.
     */
    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        when (id) {
            // device transfer request
            TransferReq.HASH_CODE -> {
                if (t as Boolean) {
                    showShortToast(R.string.done)
                    // A device transfer closes the host screen, then asks the home screen to
                    // refresh.
                    finishRight()
                    EventBus.getDefault().post(HomeRefreshEvent())
                } else {
                    CommonsUtils.showTips(requireContext(), R.string.operation_failed)
                }
            }
            // group transfer request
            GroupTransferReq.HASH_CODE -> {
                if (t as Boolean) {
                    showShortToast(R.string.done)
                    EventBus.getDefault().post(HomeRefreshEvent())
                    // A group transfer also posts GroupEvent(3, null) and leaves by popping the
                    // back stack instead of finishing.
                    EventBus.getDefault().post(GroupEvent(3, null))
                    popBackStack()
                } else {
                    CommonsUtils.showTips(requireContext(), R.string.operation_failed)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Unregistering before super keeps events from reaching a view binding that is being torn
        // down.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

}
