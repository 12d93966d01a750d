/*
 * Lets the user pay to renew several SIM cards at once. It reads their ids from the CCIDS
 * argument, shows the count and total, and on pay sends SimCreateReq with the ids joined by
 * commas. The order result goes to WeChat payment, and the screen closes when a WeChatEvent is
 * posted on EventBus. For that reason it registers in init and unregisters in onDestroyView.
 */
package com.galdavel.fragrance.ui.fragment.device.renewal

import android.text.TextUtils
import android.view.View
import com.galdavel.fragrance.R
import com.galdavel.fragrance.bean.sim.PayVo
import com.galdavel.fragrance.databinding.FragmentBatchRenewalBinding
import com.galdavel.fragrance.event.pay.WeChatEvent
import com.galdavel.fragrance.request.device.renewal.SimCreateReq
import com.galdavel.fragrance.utils.WeChatUtils
import com.dalnevik.commons.ui.BaseRequestFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 作用：批量续费
 */
class BatchRenewalFragment : BaseRequestFragment<FragmentBatchRenewalBinding>(), View.OnClickListener {

    /**
     * 待续费的SIM卡
     */
    private var ccids: MutableList<String> = ArrayList()

    override fun getLayoutId() = R.layout.fragment_batch_renewal

    override fun init() {
        EventBus.getDefault().register(this)
        mBind!!.click = this
        // Without arguments ccids stays empty, so both the count and the total show 0.
        arguments?.let {
            ccids = requireArguments().getStringArrayList("CCIDS")!!
        }
        mBind!!.tvNumber.text = ccids.size.toString()
        // The total is 15 per card: three ids show 45.
        mBind!!.payText.text = (ccids.size * 15).toString()
    }

    override fun onClick(p0: View) {
        when (p0.id) {
            //取消
            R.id.btn_cancel -> popBackStack()
            //支付
            R.id.btn_pay -> SimCreateReq(this, this, this, TextUtils.join(",", ccids), 1)
        }
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        // The parsed result is cast to PayVo and opened as a WeChat payment.
        WeChatUtils.weChatPay(context, t as PayVo)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onWeChatEvent(event: WeChatEvent) {
        // Every WeChatEvent received while registered is treated as a finished renewal.
        showLongToast(R.string.renewed_success)
        finishRight()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

}
