/*
 * Collects a staff member's phone number or email address and sends it as an AddStaffReq. init
 * registers on EventBus and binds the click handler, area and account type. Afterwards the radio
 * group switches the email flag and the account field's padding, and an AreaEvent replaces the
 * area code. submit validates with StringUtils.isAccount before building the request, and
 * onParseSuccess reads a Boolean result; on true it closes the screen and posts StaffRefreshEvent.
 */
package com.galdavel.fragrance.ui.fragment.user

import android.view.View
import android.widget.RadioGroup

import com.vallato.framework.utils.DensityUtils
import com.vallato.framework.utils.StringUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.databinding.FragmentAddStaffBinding
import com.galdavel.fragrance.event.basic.AreaEvent
import com.galdavel.fragrance.event.refres.StaffRefreshEvent
import com.galdavel.fragrance.request.staff.AddStaffReq
import com.dalnevik.commons.bean.AreaVo
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 添加员工
 */
class AddStaffFragment : BaseRequestFragment<FragmentAddStaffBinding>(), View.OnClickListener,
    RadioGroup.OnCheckedChangeListener {

    // 邮箱地址类型
    private var email = false

    // 区号
    private var areaVo: AreaVo = AreaVo.getArea()

    // 账号
    private var account = ""

    override fun init() {
        // Registering here lets onAreaEvent receive area choices; the matching unregister is in
        // onDestroyView, so the two must stay paired.
        EventBus.getDefault().register(this)

        mBind!!.click = this
        mBind!!.area = areaVo
        mBind!!.email = email
        mBind!!.groupType.setOnCheckedChangeListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Code 0 with no payload goes to fragmentValueObserver; a new area only reaches this
            // fragment through onAreaEvent.
            R.id.area_code -> fragmentValueObserver.onFragmentValue(0, null)
            R.id.btn_authorized -> submit()
        }
    }

    /**
     * 选择区号回调
     * @param event AreaEvent
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onAreaEvent(event: AreaEvent) {
        // POSTING delivers on the poster's thread, and this touches mBind directly.
        areaVo = event.area
        mBind!!.area = areaVo
    }

    /**
     * 提交授权
     */
    private fun submit() {
        account = mBind!!.etAccount.text.toString()
        // The check depends on both the email flag and the area code as they stand at the tap, so
        // switching the radio changes how the same text is judged.
        if (!StringUtils.isAccount(email, areaVo.code, account)) {
            CommonsUtils.showTips(requireContext(), if (email) R.string.login_email_prompt else R.string.login_phone_prompt)
            return
        }
        // Nothing keeps the returned object; building it is what issues the request, and the
        // answer comes back in onParseSuccess.
        AddStaffReq(this, this, this, areaVo.code, account, email)
    }

    /**
     * 切换账户类型回调
     * @param group RadioGroup
     * @param checkedId Int
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any id other than radio_email, including -1 when the group is cleared, means phone mode.
        email = checkedId == R.id.radio_email
        mBind!!.email = email
        // Phone mode leaves 50dip more room on the left (70dip against 20dip); the top, right and
        // bottom stay at 10, 20 and 10.
        mBind!!.etAccount.setPadding(
            DensityUtils.dip2px(requireContext(), if (email) "20dip" else "70dip"),
            DensityUtils.dip2px(requireContext(), "10dp"),
            DensityUtils.dip2px(requireContext(), "20dp"),
            DensityUtils.dip2px(requireContext(), "10dp")
        )
    }

    /**
     * 解析完成
     * @param id Int
     * @param t Any?
     * @param next Boolean
     * @param callBackData Any?
     */
    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        // True means the staff member was added.
        if (t as Boolean) {
            showLongToast(R.string.done)
            popBackStack()
            // The refresh event is posted after popping, so other subscribers reload the staff
            // list once this screen is gone.
            EventBus.getDefault().post(StaffRefreshEvent())
        } else {
            CommonsUtils.showTips(requireContext(), R.string.operation_failed)
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_staff
    }

}
