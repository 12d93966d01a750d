/*
 * Lets the user grant another account, identified by email or by phone number with an area code,
 * authorization over a single device or a group for a duration chosen from a list. init binds the
 * views and reads either a GroupVo or a DeviceVo from the host activity's intent, depending on
 * whether the host is a GroupActivity. The email/phone radio toggle and the area picker, whose
 * result arrives over EventBus, update the shared email and areaVo state. submit reads that state
 * and sends a group or a device authorization request. onParseSuccess closes the screen on
 * success. The EventBus registration spans init to onDestroyView.
 */
package com.galdavel.fragrance.ui.fragment.device

import android.view.View
import android.widget.RadioGroup

import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.DensityUtils
import com.vallato.framework.utils.StringUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.adapter.device.AuthAdapter
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.bean.group.GroupVo
import com.galdavel.fragrance.databinding.FragmentAuthBinding
import com.galdavel.fragrance.event.basic.AreaEvent
import com.galdavel.fragrance.request.device.AuthorizeReq
import com.galdavel.fragrance.request.group.GroupAuthorizeReq
import com.galdavel.fragrance.ui.activity.group.GroupActivity
import com.dalnevik.commons.bean.AreaVo
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AuthFragment : BaseRequestFragment<FragmentAuthBinding>(), View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private var adapter: AuthAdapter? = null

    private var deviceVo: DeviceVo? = null
    private var group: GroupVo? = null

    private var email = false
    /**
     * Starts from AreaVo.getArea() and is replaced by each AreaEvent; its code goes into both
     * validation and the request.
     */
    private var areaVo = AreaVo.getArea()
    private var account = ""

    override fun getLayoutId() = R.layout.fragment_auth

    override fun init() {
        // Paired with the unregister in onDestroyView, so AreaEvents are received only while the
        // view exists.
        EventBus.getDefault().register(this)

        mBind!!.click = this
        mBind!!.area = areaVo
        mBind!!.email = email
        mBind!!.groupType.setOnCheckedChangeListener(this)
        adapter = AuthAdapter(mBind!!.recyclerView,
            AppUtils.getArray(requireContext(), R.array.authorized_time)!!.toMutableList(), 0)

        // The same host check in submit picks which request to send and force-unwraps the matching
        // field, so that intent extra must be present.
        if (requireContext() is GroupActivity) {
            group = requireActivity().intent.getSerializableExtra("GROUP") as GroupVo?
            group?.let {
                mBind!!.deviceName.text = it.name
            }
        } else {
            deviceVo = requireActivity().intent.getSerializableExtra("SERIALIZABLE") as DeviceVo?
            deviceVo?.let {
                mBind!!.deviceName.text = it.nickname
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_authorized -> submit()
            // The area result comes back through onAreaEvent, not through a return value. GroupActivity
            // opens the area picker on -1 (its 0 is the group settings).
            R.id.area_code -> fragmentValueObserver.onFragmentValue(if (requireContext() is GroupActivity) -1 else 0, null)
        }
    }

    /**
     * POSTING runs this on whichever thread posts the event, so the binding update happens on that
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onAreaEvent(event: AreaEvent) {
        areaVo = event.area
        mBind!!.area = areaVo
    }

    /**
     * auth type
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any checked id other than radio_email means phone mode.
        email = checkedId == R.id.radio_email
        mBind!!.email = email
        // Only the left inset changes: 20dip in email mode and 70dip in phone mode. The other
        // sides stay fixed.
        mBind!!.etAccount.setPadding(
            DensityUtils.dip2px(requireContext(), if (email) "20dip" else "70dip"),
            DensityUtils.dip2px(requireContext(), "10dp"),
            DensityUtils.dip2px(requireContext(), "20dp"),
            DensityUtils.dip2px(requireContext(), "10dp")
        )
    }

    private fun submit() {
        account = mBind!!.etAccount.text.toString()
        // Checks the account against the current mode and area code. On failure it shows the email
        // or phone prompt and sends no request.
        if (!StringUtils.isAccount(email, areaVo.code, account)) {
            CommonsUtils.showTips(requireContext(), if (email) R.string.login_email_prompt else R.string.login_phone_prompt)
            return
        }

        if (requireContext() is GroupActivity) {
            GroupAuthorizeReq(this, this, this,
                group!!.gid,
                adapter!!.getHour(),
                email, areaVo.code, account)
        } else {
            AuthorizeReq(this, this, this,
                deviceVo!!.nid,
                adapter!!.getHour(),
                email, areaVo.code, account)
        }
    }

    /**
     * The result t is cast to Boolean. true shows a toast and finishes the screen. false shows a
     * failure tip and leaves the form open for another try.
     */
    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        // request ids of the device and group authorization requests
        when (id) {
            GroupAuthorizeReq.HASH_CODE -> if (t as Boolean) {
                showShortToast(R.string.done)
                finishRight()
            } else {
                CommonsUtils.showTips(requireContext(), R.string.operation_failed)
            }

            AuthorizeReq.HASH_CODE -> if (t as Boolean) {
                showShortToast(R.string.done)
                finishRight()
            } else {
                CommonsUtils.showTips(requireContext(), R.string.operation_failed)
            }
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
