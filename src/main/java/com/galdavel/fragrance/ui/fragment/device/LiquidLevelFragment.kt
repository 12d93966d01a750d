/*
 * Lets the user reset a device's liquid level. The device comes from the launching intent's
 * "DEVICE" extra, and its level drives a wave view and a percentage label. A row of four
 * percentage options supplies the new value, and the confirm click sends a reset request. On a
 * true response the in-memory device is updated and redrawn, and the change is reported once
 * through a DeviceEvent posted when the view is destroyed.
 */
package com.galdavel.fragrance.ui.fragment.device

import android.view.View

import com.galdavel.fragrance.R
import com.galdavel.fragrance.adapter.device.AuthAdapter
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.databinding.FragmentLiquidLevelBinding
import com.galdavel.fragrance.event.device.DeviceEvent
import com.galdavel.fragrance.request.device.ResetLiquidLevelReq
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils

import org.greenrobot.eventbus.EventBus

class LiquidLevelFragment : BaseRequestFragment<FragmentLiquidLevelBinding>(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.fragment_liquid_level
    }

    /**
     * Set after any successful reset and read only in onDestroyView, so listeners hear of the
     * change once rather than after every request.
     */
    private var update = false

    private var device: DeviceVo? = null

    /**
     * Holds the chosen value between onClick and the response, because onParseSuccess writes this
     * same number into the device.
     */
    private var liquid = 0

    private var adapter: AuthAdapter? = null

    override fun init() {
        mBind!!.click = this

        val array = ArrayList<String>()
        array.add("25%")
        array.add("50%")
        array.add("75%")
        array.add("100%")

        // The -1 passed here is the same value that setSelect(-1) restores after a successful
        // reset.
        adapter = AuthAdapter(mBind!!.recyclerView, array, -1)
        device = requireActivity().intent.getSerializableExtra("DEVICE") as DeviceVo
        if (device != null) {
            initData()
        }
    }

    private fun initData() {
        mBind!!.waterWave.progress = device!!.liquidLevel
        mBind!!.content.text = "${device!!.liquidLevel}%"
    }

    override fun onClick(v: View?) {
        liquid = adapter!!.getLiquidLevel()

        // A value of zero or below is refused with a tip, and no request is sent.
        if (liquid <= 0) {
            CommonsUtils.showTips(requireContext(), R.string.liquid_reset_tips)
            return
        }

        ResetLiquidLevelReq(this, this, this, device!!.nid, liquid)
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        t as Boolean
        if (t) {
            update = true

            device!!.liquidLevel = liquid
            initData()

            // Returns the options to the constructor's -1, so a repeated reset needs a fresh
            // choice.
            adapter!!.setSelect(-1)

            CommonsUtils.showTips(requireContext(), R.string.liquide_success_tips)
        } else {
            CommonsUtils.showTips(requireContext(), R.string.operation_failed)
        }
    }

    override fun onDestroyView() {
        if (update) {
            EventBus.getDefault().post(DeviceEvent(2, device!!))
        }
        super.onDestroyView()
    }
}
