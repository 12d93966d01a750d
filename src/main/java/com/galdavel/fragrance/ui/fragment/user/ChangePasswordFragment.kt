/*
 * Checks three password fields and sends the new one as a PasswordReq when the title bar's confirm
 * icon is tapped. Checks run in a fixed order and stop at the first failure with a tip: current
 * not empty, then new length, then confirmation match. onParseSuccess treats the result as a
 * Boolean and closes the screen on true.
 */
package com.galdavel.fragrance.ui.fragment.user

import android.text.TextUtils
import android.view.View

import com.galdavel.fragrance.R
import com.galdavel.fragrance.databinding.FragmentChangePasswordBinding
import com.galdavel.fragrance.request.user.info.PasswordReq
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils

/**
 * 修改密码
 */
class ChangePasswordFragment : BaseRequestFragment<FragmentChangePasswordBinding>(),
    View.OnClickListener {

    override fun init() {
        // This icon is the only view wired to this listener, so onClick never looks at v.
        mBind!!.titleBar.setOtherDraw(R.mipmap.ic_title_confirm, this)
    }

    // 确定
    override fun onClick(v: View?) {
        if (TextUtils.isEmpty(mBind!!.currentPassword.text.toString())) {
            CommonsUtils.showTips(requireContext(), R.string.old_password_prompt)
            return
        }
        val newPassword = mBind!!.newPassword.text.toString()
        // The allowed length is 6 to 16 inclusive: 5 characters are rejected, 16 pass, 17 are
        // rejected.
        if (TextUtils.isEmpty(newPassword) || newPassword.length < 6 || newPassword.length > 16) {
            CommonsUtils.showTips(requireContext(), R.string.current_password_prompt)
            return
        }
        if (!TextUtils.equals(newPassword, mBind!!.confirmPassword.text.toString())) {
            CommonsUtils.showTips(requireContext(), R.string.confirm_password_prompt)
            return
        }
        // Only the new password is sent; the current one is checked only for being non-empty.
        PasswordReq(this, this, this, newPassword)
    }

    /**
     * 解析完成
     * @param id Int
     * @param t Any?
     * @param next Boolean
     * @param callBackData Any?
     */
    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        // The base class runs first, then the Boolean result decides between closing and a failure
        // tip.
        super.onParseSuccess(id, t, next, callBackData)
        if (t as Boolean) {
            showShortToast(R.string.done)
            popBackStack()
        } else {
            CommonsUtils.showTips(requireContext(), R.string.operation_failed)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_change_password
    }
}
