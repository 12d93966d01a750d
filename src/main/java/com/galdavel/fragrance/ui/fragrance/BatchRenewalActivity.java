/*
 * Renews a batch of SIM cards identified by ccid strings. It shows how many cards are renewed and
 * a price of 15 per card, creates one order for all of them through SimCreateReq, and hands the
 * returned payment data to WeChat Pay. The success of the payment arrives as a WeChatEvent on
 * EventBus. The activity is registered with EventBus in init and unregistered in onDestroy.
 */
package com.galdavel.fragrance.ui.fragrance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ellelio.utils.IntentUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.pay.WechatPayVo;
import com.galdavel.fragrance.event.pay.WeChatEvent;
import com.galdavel.fragrance.pay.WeChatUtils;
import com.galdavel.fragrance.request.fragrance.pay.SimCreateReq;
import com.galdavel.fragrance.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BatchRenewalActivity extends BaseActivity implements View.OnClickListener {

    private TextView numberText, payText;
    private List<String> ccids;

    /**
     * The list is cast to ArrayList for the extra, so callers must pass an ArrayList; any other
     * List type throws ClassCastException.
     */
    public static void startBatchRenewalActivity(Context context, List<String> ccids) {
        Intent intent = new Intent(context, BatchRenewalActivity.class);
        intent.putStringArrayListExtra("CCIDS", (ArrayList<String>) ccids);
        IntentUtils.getIntentUtils().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_renewal);
        init();
    }

    private void init() {
        // Registration comes first in init, so a WeChatEvent can reach this screen while payment
        // is in progress.
        EventBus.getDefault().register(this);
        numberText = findViewById(R.id.number_text);
        payText = findViewById(R.id.pay_text);

        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_wechat_payment).setOnClickListener(this);
        // Reads back the extra stored under "CCIDS" by startBatchRenewalActivity.
        ccids = getIntent().getStringArrayListExtra("CCIDS");
        numberText.setText(String.valueOf(ccids.size()));
        // Price is 15 per card, so for example 4 ccids show 60.
        payText.setText(String.valueOf(ccids.size() * 15));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                finishRight();
                break;
            case R.id.btn_wechat_payment:
                showDialog();
                // The ids are sent as one comma-separated string, so ["a", "b"] becomes "a,b".
                new SimCreateReq(this, this, TextUtils.join(",", ccids), 1);
                break;
        }
    }

    @Override
    public void onParseSuccess(Object data, int code, Object object) {
        super.onParseSuccess(data, code, object);
        // response to the SIM renewal order request
        if (code == 784819979) {
            // Only this response code closes the dialog and opens WeChat Pay with the returned
            // order data.
            dismissDialog();
            BeanVo<WechatPayVo> vo = (BeanVo<WechatPayVo>) data;
            WeChatUtils.weChatPay(this, vo.getData());
        }
    }

    /**
     * POSTING delivers the event on the thread that posts it. The event's contents are not
     * checked, so any WeChatEvent counts as a successful renewal.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onWeChatEvent(WeChatEvent event) {
        showLongToast(R.string.renewed_success);
        finishRight();
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in init, so events stop reaching this screen once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
