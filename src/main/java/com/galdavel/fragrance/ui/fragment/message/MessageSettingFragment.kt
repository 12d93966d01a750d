/*
 * Shows one push-setting checkbox and keeps it in step with the server. init sets it unchecked and
 * sends PushMessageListReq; onParseSuccess tells results apart by each request's HASH_CODE and
 * checks the box if any returned PushVo has type 1. A click sends PushMessageSetReq with the box's
 * new state, and a false reply flips the box back.
 */
package com.galdavel.fragrance.ui.fragment.message

import android.view.View

import com.galdavel.fragrance.R
import com.galdavel.fragrance.bean.jpush.PushVo
import com.galdavel.fragrance.databinding.FragmentMessageSettingBinding
import com.galdavel.fragrance.request.message.PushMessageListReq
import com.galdavel.fragrance.request.message.PushMessageSetReq
import com.dalnevik.commons.ui.BaseRequestFragment

class MessageSettingFragment : BaseRequestFragment<FragmentMessageSettingBinding>(), View.OnClickListener {

    override fun getLayoutId(): Int = R.layout.fragment_message_setting

    override fun init() {
        mBind!!.checkNetwork.setOnClickListener(this)
        mBind!!.checkNetwork.isChecked = false
        PushMessageListReq(this, this, this)
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        when (id) {
            // Push settings list
            PushMessageListReq.HASH_CODE -> {
                val list = t as MutableList<PushVo>
                // The box is only ever set to true here, so a list with no type 1 entry, or an
                // empty one, keeps the unchecked state from init.
                list.forEach {
                    if (it.type == 1) {
                        mBind!!.checkNetwork.isChecked = true
                    }
                }
            }
            // Push setting change; revert the checkbox when it failed
            PushMessageSetReq.HASH_CODE -> {
                val success = t as Boolean
                if (!success) {
                    mBind!!.checkNetwork.isChecked = !mBind!!.checkNetwork.isChecked
                }
            }
            else -> {}
        }
    }

    override fun onClick(view: View?) {
        // By the time onClick runs the checkbox has already toggled, so isChecked is the state
        // being requested.
        PushMessageSetReq(this, this, this, mBind!!.checkNetwork.isChecked)
    }
}
