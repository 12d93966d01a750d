/*
 * Runs a SIM service renewal screen for one device: it shows the device from the "EQUIPMENT"
 * argument, fetches payment info with PaymentGetReq, and lets the user pick a renewal tier from a
 * grid. On the WeChat payment button it creates an order with SimCreateReq and passes the returned
 * pay data to WeChatUtils. Both responses come back through onParseSuccess and are told apart by
 * request code. The host must implement OnFragmentValueListener, which receives (0, null) on back,
 * on error-dialog confirmation and on WeChatEvent. The EventBus registration made in onCreateView
 * is removed in onDestroyView.
 */
package com.galdavel.fragrance.frament.fragrance;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellelio.utils.TextUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.adapter.authorized.AuthorizedTimeAdapter;
import com.galdavel.fragrance.dialog.ErrorDialog;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.entity.fragrance.pay.PaymentVo;
import com.galdavel.fragrance.entity.pay.WechatPayVo;
import com.galdavel.fragrance.event.pay.WeChatEvent;
import com.galdavel.fragrance.frament.base.BaseFragment;
import com.galdavel.fragrance.inter.OnFragmentValueListener;
import com.galdavel.fragrance.pay.WeChatUtils;
import com.galdavel.fragrance.request.fragrance.pay.PaymentGetReq;
import com.galdavel.fragrance.request.fragrance.pay.SimCreateReq;
import com.galdavel.fragrance.utils.ImageShowUtil;
import com.galdavel.fragrance.utils.Utils;
import com.galdavel.fragrance.view.title.TitleBar;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 续费
 */

public class ServiceRenewalFragment extends BaseFragment implements AuthorizedTimeAdapter.OnPostionListner, View.OnClickListener, ErrorDialog.OnErrorListener {

    /**
     * Inflated once and kept, so init runs once per fragment instance even when the view is
     * created again.
     */
    private View containerView;

    /**
     * Set in onAttach by casting the host context; a host that does not implement the interface
     * fails there with ClassCastException.
     */
    private OnFragmentValueListener fragmentValueListener;
    private TextView renewalInfo, deviceName, serviceFee;
    private ImageView deviceAvatar;

    //授权时间
    private GridView gridView;
    private AuthorizedTimeAdapter timeAdapter;


    private TitleBar titleBar;

    private EquipmentVo equipmentVo;
    private PaymentVo paymentVo;

    /**
     * Tier count sent with the order, position + 1; starting at 1 makes the first tier the
     * default.
     */
    private int quanlity = 1;
    /**
     * Set only from paymentVo's three tier amounts and shown in serviceFee.
     */
    private double price;  //服务费

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentValueListener = (OnFragmentValueListener) context;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (containerView == null) {
            containerView = inflater.inflate(R.layout.fragment_service_renewal, container, false);
            init();
        }
        // EventBus throws when an object registers twice, so the check keeps repeated view
        // creation from failing; onDestroyView unregisters, so each new view registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return containerView;
    }

    private void init() {
        titleBar = containerView.findViewById(R.id.title_bar);

        deviceAvatar = containerView.findViewById(R.id.device_avatar);

        gridView = containerView.findViewById(R.id.grid_view);

        deviceName = containerView.findViewById(R.id.device_name);

        serviceFee = containerView.findViewById(R.id.service_fee);


        renewalInfo = containerView.findViewById(R.id.renewal_info);

        containerView.findViewById(R.id.wechat_payment).setOnClickListener(this);

        //授权时间适配器
        timeAdapter = new AuthorizedTimeAdapter(getContext(), this);
        gridView.setAdapter(timeAdapter);
        //添加数据
        timeAdapter.addData(Arrays.asList(getContext().getResources().getStringArray(R.array.renewal_time)));

        // Left title image clicks are routed to onClick.
        titleBar.setImageLeftClick(this);


        // Expects an EquipmentVo under "EQUIPMENT"; with no arguments this line throws.
        equipmentVo = (EquipmentVo) getArguments().getSerializable("EQUIPMENT");
        String uri;

        // An empty avatar falls back to the device type's image URI.
        if (TextUtils.isEmpty(equipmentVo.getAvator())) {
            uri = equipmentVo.getType().getTypeUri();
        } else {
            uri = equipmentVo.getAvator();
        }

        ImageShowUtil.loadRoundedPicture(uri, deviceAvatar);
        deviceName.setText(equipmentVo.getNickname());

        // Info is keyed by the host activity's "nid" extra, defaulting to 0; the reply arrives
        // under PaymentGetReq.HASH_CODE.
        new PaymentGetReq(this, this, getActivity().getIntent().getLongExtra("nid", 0));


    }

    //授权时间
    @Override
    public void onPosition(int position) {
        // Tiers 0, 1 and 2 use amount, twoAmount and threeAmount. Position 2 gives quanlity 3,
        // which is sent with the order. Any other position keeps the previous price. This expects
        // paymentVo for the price; before the info response only the quantity is kept.
        this.quanlity = position + 1;
        if (paymentVo == null) {
            return;
        }
        if (position == 0) {
            price = paymentVo.getAmount();
        } else if (position == 1) {
            price = paymentVo.getTwoAmount();
        } else if (position == 2) {
            price = paymentVo.getThreeAmount();
        }
        // The double is shown as-is, so an amount of 30 appears as "30.0".
        serviceFee.setText(String.valueOf(price));
    }

    @Override
    public void onClick(View v) {
        // Payment clicks are ignored until the info response has set paymentVo.
        switch (v.getId()) {
            case R.id.image_bank:
                fragmentValueListener.OnFragmentValue(0, null);
                break;
            case R.id.wechat_payment:
                //微信支付
                if (paymentVo == null) {
                    break;
                }

                // The progress dialog is dismissed in the SimCreateReq branch of onParseSuccess.
                showDialog();
                // The order is keyed by the SIM iccid and the chosen tier count.
                new SimCreateReq(this, this, paymentVo.getIccid(), quanlity);

                break;

        }
    }

    @Override
    public void onParseSuccess(Object response, int requestCode, Object tag) {
        super.onParseSuccess(response, requestCode, tag);
        switch (requestCode) {
            case PaymentGetReq.HASH_CODE://获取信息
                // The response is cast to BeanVo of PaymentVo without a check.
                paymentVo = ((BeanVo<PaymentVo>) response).getData();
                renewalInfo.setText(String.format(getString(R.string.service_renewal_info),
                        paymentVo.getIccid(), paymentVo.getActivateTime(), paymentVo.getExpiryDate()));
                // The chosen tier's fee is shown, the first tier's by default (quanlity 1).
                onPosition(quanlity - 1);


                break;
            case SimCreateReq.HASH_CODE://支付
                dismissDialog();
                WechatPayVo wechatPayVo = ((BeanVo<WechatPayVo>) response).getData();
                //调用微信
                WeChatUtils.weChatPay(getContext(), wechatPayVo);
                break;
        }
    }

    @Override
    public void onFailSession(String message, int requestCode, int tag, Object tempObj) {
        switch (tag) {
            case PaymentGetReq.HASH_CODE:
                ErrorDialog.showDialog(getContext(), message, "", Utils.getString(R.string.define), 0, this);
                break;
            default:
                super.onFailSession(message, requestCode, tag, tempObj);
                break;
        }
    }

    @Override
    public void onError(int position) {
        fragmentValueListener.OnFragmentValue(0, null);
    }

    /**
     * Runs on the posting thread, shows the renewal toast and leaves the screen.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onWeChatEvent(WeChatEvent event) {
        showLongToast(R.string.renewed_success);
        fragmentValueListener.OnFragmentValue(0, null);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the base teardown, balancing the register made when the view is created.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
