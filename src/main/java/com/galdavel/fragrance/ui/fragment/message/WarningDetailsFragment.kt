/*
 * Fills a warning detail screen from WarningVo JSON passed in the fragment arguments. It shows an
 * icon chosen by getImage from cType, a "remaining" line with downThreshold as a percentage, and
 * the alarm reason and solution texts.
 */
package com.galdavel.fragrance.ui.fragment.message

import android.text.TextUtils

import com.vallato.framework.ui.FrameworkFragment
import com.vallato.framework.utils.AppUtils
import com.google.gson.Gson
import com.galdavel.fragrance.R
import com.galdavel.fragrance.bean.jpush.WarningVo
import com.galdavel.fragrance.databinding.FragmentWarningDetailsBinding

class WarningDetailsFragment : FrameworkFragment<FragmentWarningDetailsBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_warning_details

    override fun init() {
        // The JSON payload comes from the "JPUSH" argument. If it is missing or empty, the
        // layout stays unfilled.
        val jpushStr = arguments?.getString("JPUSH")
        if (TextUtils.isEmpty(jpushStr)) {
            return
        }
        // Gson can return null, for instance for input with nothing but whitespace, which the
        // check below handles.
        val obj: WarningVo? = Gson().fromJson(jpushStr, WarningVo::class.java)
        if (obj == null) {
            return
        }
        mBind!!.ivIcon.setImageResource(getImage(obj.cType))
        // With downThreshold 20, the text is the localized "remaining" string, a space, then
        // "20%".
        mBind!!.tvContent.text = "${AppUtils.getString(requireContext(), R.string.remaining)} ${obj.downThreshold}%"
        mBind!!.phenomenonText.text = obj.alarmReason
        mBind!!.solutionText.text = obj.alarmSolve
    }

    /**
     * Maps cType to an icon: "lowLiquid" gives the liquid icon, while "disconnected", null and any
     * other value all give the network icon.
     */
    fun getImage(type: String?): Int {
        if (TextUtils.equals(type, "disconnected")) {
            return R.mipmap.ic_notice_network
        } else if (TextUtils.equals(type, "lowLiquid")) {
            return R.mipmap.ic_notice_liquid
        }
        return R.mipmap.ic_notice_network
    }
}
