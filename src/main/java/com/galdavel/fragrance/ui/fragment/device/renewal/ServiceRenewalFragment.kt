/*
 * Renews the service of one device's SIM card. It loads payment details for the device taken from
 * the DEVICE intent extra, lets the user pick a term of one to three years, shows the matching fee
 * and then creates a WeChat payment. PaymentGetReq must succeed first, because paymentVo supplies
 * both the fees and the iccid that SimCreateReq sends. Both requests report back through
 * onParseSuccess, told apart by HASH_CODE. quantity is the state shared between the term list and
 * the order. A WeChatEvent on EventBus ends the flow, so the fragment stays registered from init
 * to onDestroyView.
 */
package com.galdavel.fragrance.ui.fragment.device.renewal

import android.text.TextUtils
import android.view.View
import com.vallato.framework.pull.adapter.BaseHolderAdapter
import com.vallato.framework.pull.listener.OnItemClickListener
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.weight.dialog.TipsDialog
import com.galdavel.fragrance.R
import com.galdavel.fragrance.adapter.device.AuthAdapter
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.bean.sim.PayVo
import com.galdavel.fragrance.bean.sim.PaymentVo
import com.galdavel.fragrance.databinding.FragmentServiceRenewalBinding
import com.galdavel.fragrance.event.pay.WeChatEvent
import com.galdavel.fragrance.request.device.renewal.PaymentGetReq
import com.galdavel.fragrance.request.device.renewal.SimCreateReq
import com.galdavel.fragrance.utils.Utils
import com.galdavel.fragrance.utils.WeChatUtils
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 作用：SIM卡服务续费
 */
class ServiceRenewalFragment : BaseRequestFragment<FragmentServiceRenewalBinding>(),
    View.OnClickListener, TipsDialog.OnTipsListener, OnItemClickListener {

    private var adapter: AuthAdapter? = null
    private var device: DeviceVo? = null
    private var paymentVo: PaymentVo? = null
    /**
     * Number of years to buy. It starts at 1, so the base amount is shown until another term is
     * picked.
     */
    private var quantity = 1

    override fun getLayoutId() = R.layout.fragment_service_renewal

    override fun init() {
        EventBus.getDefault().register(this)
        mBind!!.click = this
        //时间信息集合获取
        val times = AppUtils.getArray(requireContext(), R.array.renewal_time).toMutableList()
        adapter = AuthAdapter(mBind!!.recyclerView, times, 0)
        adapter!!.setOnItemClickListener(this)
        //获取设备信息
        device = requireActivity().getIntent().getSerializableExtra("DEVICE") as DeviceVo?
        Utils.loadImage(mBind!!.deviceAvatar, Utils.getDeviceAvatar(device), 120)
        //获取支付信息
        PaymentGetReq(this, this, this, device!!.nid)
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        when(id){
            //服务费续费支付信息获取
            PaymentGetReq.HASH_CODE -> {
                paymentVo = t as PaymentVo
                mBind!!.deviceName.text = paymentVo?.nickname
                mBind!!.renewalInfo.text = String.format(getString(R.string.service_renewal_info),
                    paymentVo?.iccid, paymentVo?.activateTime, paymentVo?.expiryDate)
                // The fee is set here as well as on item clicks, so the shown value matches
                // quantity whichever happens first.
                showFee()
            }
            //微信支付
            SimCreateReq.HASH_CODE -> WeChatUtils.weChatPay(context, t as PayVo)
        }
    }

    /**
     * A PaymentGetReq failure with a message opens a tips dialog whose confirm leaves the screen.
     * With an empty message nothing is shown and the base handling is skipped. All other failures
     * go to the base class.
     */
    override fun onFailSession(id: Int, failCode: Int, errorInfo: String?, callBackData: Any?) {
        when(id){
            PaymentGetReq.HASH_CODE -> {
                //获取payment有错误信息返回则直接弹出提示弹框
                if (!TextUtils.isEmpty(errorInfo)) {
                    CommonsUtils.showTips(requireContext(), errorInfo!!, this)
                }
            }
            else -> super.onFailSession(id, failCode, errorInfo, callBackData)
        }
    }

    override fun onClick(p0: View) {
        // Uses the iccid from paymentVo, so it relies on PaymentGetReq having succeeded. quantity
        // carries the chosen term.
        SimCreateReq(this, this, this, paymentVo!!.iccid, quantity)
    }

    // Positions 0, 1 and 2 are 1, 2 and 3 years: the fee shown is that tier's, the quantity sent
    // is position + 1.
    override fun onItemClick(adapter: BaseHolderAdapter<*, *>, view: View, position: Int) {
        // Passes the click to the adapter first so its own click handling runs, then records the
        // term.
        this.adapter!!.onItemClick(adapter, view, position)
        quantity = position + 1
        showFee()
    }

    private fun showFee() {
        // 2 gives twoAmount, 3 gives threeAmount, and 1 or any other value gives amount.
        mBind!!.serviceFee.text = when (quantity) {
            2 -> paymentVo?.twoAmount
            3 -> paymentVo?.threeAmount
            else -> paymentVo?.amount
        }.toString()
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onWeChatEvent(event: WeChatEvent) {
        // Every WeChatEvent received while registered is treated as a finished renewal.
        showLongToast(R.string.renewed_success)
        finishRight()
    }

    //获取数据失败的提示弹框
    override fun onConfirm(type: Int) {
        // Confirming the load-failure dialog leaves the screen, since without paymentVo there is
        // no fee or iccid to pay for.
        popBackStack()
    }

    /**
     * Cancelling the dialog keeps the screen open.
     */
    override fun onCancel() {}

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
