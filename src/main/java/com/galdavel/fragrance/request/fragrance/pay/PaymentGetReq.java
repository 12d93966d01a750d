/*
 * Loads the payment details for one nid from sim/getPaymentVO.do, parsed as a PaymentVo in a
 * BeanVo. Unlike the fragrance requests it targets the sim/ path; the nid is its only parameter,
 * and the constructor starts the request.
 */
package com.galdavel.fragrance.request.fragrance.pay;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.fragrance.pay.PaymentVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

public class PaymentGetReq extends BeanRequest<BeanVo<PaymentVo>> {

    public static final int HASH_CODE = 1872796398;
    private long nid;

    public PaymentGetReq(OnParseObserver<? super BeanVo<PaymentVo>> onParseObserver,
                         OnFailSessionObserver onFailSessionObserver, long nid) {
        super(onParseObserver, onFailSessionObserver);
        this.nid = nid;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> nameValueParams) {
        // The nid is sent as decimal text, so 1024 becomes "1024".
        nameValueParams.add(new NameValueParams("nid", String.valueOf(nid)));
    }

    @Override
    public String getApi() {
        return "sim/getPaymentVO.do";
    }
}
