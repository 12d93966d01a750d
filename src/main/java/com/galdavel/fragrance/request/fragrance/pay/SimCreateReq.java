/*
 * Creates a recharge order for the SIM identified by iccid with a quanlity count through
 * sim/create.do, returning a WechatPayVo in a BeanVo. The constructor stores both values and
 * starts the request; addParams sends them under the names iccid and quanlity.
 */
package com.galdavel.fragrance.request.fragrance.pay;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.pay.WechatPayVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

/**
 * 创建充值订单的ID
 */

public class SimCreateReq extends BeanRequest<BeanVo<WechatPayVo>> {

    public static final int HASH_CODE = 784819979;
    private String iccid;
    private int quanlity;

    public SimCreateReq(OnParseObserver<? super BeanVo<WechatPayVo>> onParseObserver,
                        OnFailSessionObserver onFailSessionObserver, String iccid, int quanlity) {
        super(onParseObserver, onFailSessionObserver);
        this.iccid = iccid;
        this.quanlity = quanlity;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> nameValueParams) {
        nameValueParams.add(new NameValueParams("iccid", iccid));
        // The int goes out as decimal text with no range check, so 12 becomes "12".
        nameValueParams.add(new NameValueParams("quanlity", String.valueOf(quanlity)));
    }

    @Override
    public String getApi() {
        return "sim/create.do";
    }
}
