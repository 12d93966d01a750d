/*
 * Shows a device's service renewal details and pays for a chosen renewal period through WeChat.
 * init sends a device info request and a payment info request for the nid received at start,
 * behind one loading dialog. The payment response fills the ICCID, dates and fee and closes the
 * dialog. Picking a grid item sets the quantity and price. The pay button creates an order from
 * the ICCID and quantity and passes the result to WeChatUtils. A WeChatEvent then shows success
 * and closes the screen.
 */
package com.galdavel.fragrance.ui.fragrance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellelio.utils.IntentUtils;
import com.ellelio.utils.TextUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.adapter.authorized.AuthorizedTimeAdapter;
import com.galdavel.fragrance.dialog.ErrorDialog;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.entity.fragrance.pay.PaymentVo;
import com.galdavel.fragrance.entity.pay.WechatPayVo;
import com.galdavel.fragrance.event.pay.WeChatEvent;
import com.galdavel.fragrance.pay.WeChatUtils;
import com.galdavel.fragrance.request.fragrance.AmosFragranceReq;
import com.galdavel.fragrance.request.fragrance.pay.PaymentGetReq;
import com.galdavel.fragrance.request.fragrance.pay.SimCreateReq;
import com.galdavel.fragrance.ui.base.BaseActivity;
import com.galdavel.fragrance.utils.ImageShowUtil;
import com.galdavel.fragrance.utils.Utils;
import com.galdavel.fragrance.view.title.TitleBar;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***********************************************
 * 类描述：服务续费
 **********************************************/
public class ServiceRenewalActivity extends BaseActivity implements View.OnClickListener, AuthorizedTimeAdapter.OnPostionListner, ErrorDialog.OnErrorListener {

    private TitleBar titleBar;
    private ImageView deviceAvatar;
    private GridView gridView;
    private TextView deviceName;
    private TextView serviceFee;//费用
    private TextView renewalInfo;

    private long nid;
    private PaymentVo paymentVo;
    private double price;//续购时间费用
    /**
     * Starts at 1 to match the first period, whose amount is shown when payment info arrives.
     */
    private int quanlity = 1;

    private AuthorizedTimeAdapter timeAdapter;

    /**
     * Uses the uppercase key "NID", which init reads back.
     */
    public static void startServiceRenewalActivity(Context context, long nid) {
        Intent intent = new Intent(context, ServiceRenewalActivity.class);
        intent.putExtra("NID", nid);
        IntentUtils.getIntentUtils().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_service_renewal);
        init();
    }

    private void init() {
        EventBus.getDefault().register(this);

        titleBar = (TitleBar) findViewById(R.id.title_bar);
        deviceAvatar = (ImageView) findViewById(R.id.device_avatar);
        gridView = (GridView) findViewById(R.id.grid_view);
        deviceName = (TextView) findViewById(R.id.device_name);
        serviceFee = (TextView) findViewById(R.id.service_fee);
        renewalInfo = (TextView) findViewById(R.id.renewal_info);
        findViewById(R.id.wechat_payment).setOnClickListener(this);

        timeAdapter = new AuthorizedTimeAdapter(this, this);
        gridView.setAdapter(timeAdapter);
        // Grid labels come from renewal_time; positions 0, 1 and 2 map to amount, twoAmount and
        // threeAmount in onPosition.
        timeAdapter.addData(Arrays.asList(getResources().getStringArray(R.array.renewal_time)));

        titleBar.setImageLeftClick(this);

        nid = getIntent().getLongExtra("NID", 0);
        // Both requests share this dialog, but only the payment info response dismisses it.
        showDialog();
        new AmosFragranceReq(this, this, nid);
        new PaymentGetReq(this, this, nid);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_bank:
                finishRight();
                break;
            case R.id.wechat_payment:
                showDialog();
                // Sends the ICCID from the loaded payment info and the quantity from the last grid
                // selection.
                new SimCreateReq(this, this, paymentVo.getIccid(), quanlity);
                break;
        }
    }

    @Override
    public void onPosition(int position) {
        // Quantity is the position plus one, for example position 2 orders 3 periods priced at
        // threeAmount.
        quanlity = position + 1;
        if (position == 0) {
            price = paymentVo.getAmount();
        } else if (position == 1) {
            price = paymentVo.getTwoAmount();
        } else if (position == 2) {
            price = paymentVo.getThreeAmount();
        }
        serviceFee.setText(String.valueOf(price));
    }

    @Override
    public void onParseSuccess(Object bean, int requestId, Object extra) {
        super.onParseSuccess(bean, requestId, extra);
        switch (requestId) {
            case AmosFragranceReq.HASH_CODE:
                BeanVo<EquipmentVo> beanEquipment = (BeanVo<EquipmentVo>) bean;
                EquipmentVo equipmentVo = beanEquipment.getData();
                // Uses the device type's image URI when the device has no avatar of its own.
                ImageShowUtil.loadRoundedPicture(TextUtils.isEmpty(equipmentVo.getAvator()) ? equipmentVo.getType().getTypeUri() : equipmentVo.getAvator(), deviceAvatar);
                deviceName.setText(equipmentVo.getNickname());
                break;

            case PaymentGetReq.HASH_CODE:
                BeanVo<PaymentVo> beanPaymentVo = (BeanVo<PaymentVo>) bean;
                paymentVo = beanPaymentVo.getData();
                // Fills the renewal text with the ICCID, activation time and expiry date in that
                // order.
                renewalInfo.setText(String.format(getString(R.string.service_renewal_info),
                        paymentVo.getIccid(), paymentVo.getActivateTime(), paymentVo.getExpiryDate()));
                serviceFee.setText(String.valueOf(paymentVo.getAmount()));
                dismissDialog();
                break;

            case SimCreateReq.HASH_CODE:
                BeanVo<WechatPayVo> beanWechatPayVo = (BeanVo<WechatPayVo>) bean;
                dismissDialog();
                // The dialog is closed before the WeChat payment UI is started with the returned
                // order data.
                WeChatUtils.weChatPay(this, beanWechatPayVo.getData());
                break;
        }
    }

    @Override
    public void onFailSession(String actionException, int requestId, int bizType, Object tag) {
        // Only a failure whose bizType matches the payment info lookup shows the error dialog; all
        // others go to the base handling.
        switch (bizType) {
            case PaymentGetReq.HASH_CODE://查看续费起始时间和卡号
                ErrorDialog.showDialog(this, actionException, "", Utils.getString(R.string.define), 0, this);
                break;
            default:
                super.onFailSession(actionException, requestId, bizType, tag);
                break;
        }
    }

    @Override
    public void onError(int requestId) {
        // Called from the error dialog, so a failed payment info load closes the screen.
        finishRight();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onWeChatEvent(WeChatEvent event) {
        // Any WeChatEvent delivered while registered is shown as a successful renewal.
        showLongToast(R.string.renewed_success);
        finishRight();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscriber registered in init.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
