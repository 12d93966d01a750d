/*
 * Sends WeChat open SDK requests for app payment and for login authorization. Each method builds a
 * new IWXAPI for appId, registers the app, fills a request and sends it. Each call replaces the
 * shared iwxapi field, so the field holds the instance from the latest call.
 */
package com.galdavel.fragrance.pay;

import android.content.Context;
import android.widget.Toast;

import com.galdavel.fragrance.entity.pay.WechatPayVo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.SecureRandom;

public class WeChatUtils {
    public static String appId = "YOUR_WECHAT_APP_ID";
    public static IWXAPI iwxapi;
    public static void weChatPay(Context context, WechatPayVo wechatPayVo) {
        iwxapi = WXAPIFactory.createWXAPI(context, appId, false);
        iwxapi.registerApp(appId);
        PayReq request = new PayReq();
        request.appId = appId;
        // Order fields are copied unchanged from the WechatPayVo because the sign must match these
        // exact values.
        request.partnerId = wechatPayVo.getPartnerid();
        request.prepayId = wechatPayVo.getPrepayid();
        request.nonceStr = wechatPayVo.getNoncestr();
        request.timeStamp = String.valueOf(wechatPayVo.getTimestamp());
        request.packageValue = "Sign=WXPay";
        request.sign = wechatPayVo.getSign();
        request.extData = "app data";
        Toast.makeText(context, "正在调起支付", Toast.LENGTH_SHORT).show();
        iwxapi.sendReq(request);
    }

    public static void weChatLogin(Context context) {
        iwxapi = WXAPIFactory.createWXAPI(context, appId);
        iwxapi.registerApp(appId);
        SecureRandom random = new SecureRandom();
        // Produces a one-digit state from 0 to 9, which WeChat returns with the authorization
        // response so the two can be compared.
        final int RANDOM = random.nextInt(10);
// 封装授权请求
        SendAuth.Req req = new SendAuth.Req();
// 应用的作用域，获取个人信息
        req.scope ="snsapi_userinfo";
        req.state =""+RANDOM;
// 发送授权请求
        iwxapi.sendReq(req);

    }


}
