/*
 * Receives the payment result callback from the WeChat SDK. Both a fresh launch and a relaunch
 * through onNewIntent pass the intent to IWXAPI.handleIntent, which calls back onResp. onResp
 * counts a response of type 5 with errCode 0 as success and posts a WeChatEvent only in that case.
 * It then shows the success or failure toast and closes. Requests arriving at onReq are ignored.
 */
package com.galdavel.fragrance.ui.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.galdavel.fragrance.R;
import com.galdavel.fragrance.event.pay.WeChatEvent;
import com.dalnevik.commons.ui.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;
    // 用抽象 api 接口发送请求后，返回的消息由 onResp 方法返回。该方法具有一个参数 baseResp。
    private boolean isSucess = false;
    /**
     * This is the default toast text. It is replaced only on the success branch, so every other
     * response, including cancel and error codes, shows it.
     */
    private String error = "支付失败";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    /**
     * 更新 intent 并交给微信 api 处理。
     *
     * @param intent 新的 intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the latest delivery, not the one that first
        // created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * 请求回调
     *
     * @param baseResp 回调参数.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        System.out.println("微信支付type:" + baseResp.errCode + "--errStr:" + baseResp.errStr);
        // Listeners learn only of success, because no event is posted on failure. The activity
        // closes in both cases.
        if (baseResp.getType() == 5 && baseResp.errCode == 0) {
            error = "支付成功";
            isSucess = true;
            EventBus.getDefault().post(new WeChatEvent(isSucess));
        }
        showShortToast(error);
        finishRight();
    }
}
