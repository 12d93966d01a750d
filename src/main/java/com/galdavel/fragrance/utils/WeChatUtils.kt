/*
 * Starts a WeChat Pay request from a PayVo: the SDK is registered under the order's appid, the
 * PayVo fields are copied into a PayReq with the timestamp turned to text, and a toast is shown
 * before the request is sent.
 */
package com.galdavel.fragrance.utils

import android.content.Context
import android.widget.Toast
import com.galdavel.fragrance.bean.sim.PayVo
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WeChatUtils {
    fun weChatPay(context: Context?, payVo: PayVo) {
        val api = WXAPIFactory.createWXAPI(context, payVo.appid,false)
        api.registerApp(payVo.appid)
        val request = PayReq()
        request.appId = payVo.appid
        request.partnerId = payVo.partnerid
        request.prepayId = payVo.prepayid
        request.nonceStr = payVo.noncestr
        request.timeStamp = payVo.timestamp.toString()
        request.packageValue = payVo.packageX
        request.sign = payVo.sign
        request.extData = "app data"
        Toast.makeText(context, "正在调起支付", Toast.LENGTH_SHORT).show()
        // The boolean that sendReq returns is not checked.
        api?.sendReq(request)
    }
}
