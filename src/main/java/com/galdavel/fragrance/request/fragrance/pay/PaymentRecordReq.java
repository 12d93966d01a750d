/*
 * Lists payment records for one nid from sim/getPaymentRecord.do as PaymentRecordVo entries. As a
 * BeanListRequest it supplies its nid through setNoPageParams, and the constructor starts the
 * request once the nid is stored.
 */
package com.galdavel.fragrance.request.fragrance.pay;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.entity.fragrance.pay.PaymentRecordVo;
import com.galdavel.fragrance.request.base.BeanListRequest;

import java.util.List;

public class PaymentRecordReq extends BeanListRequest<BeanListVo<PaymentRecordVo>> {

    private long nid;

    public PaymentRecordReq(OnParseObserver<? super BeanListVo<PaymentRecordVo>> onParseObserver, OnFailSessionObserver onFailSessionObserver, long nid) {
        super(onParseObserver, onFailSessionObserver);
        this.nid = nid;
        startRequest();
    }

    @Override
    protected void setNoPageParams(List<NameValueParams> nameValueParams) {
        // The nid is the only parameter added here.
        nameValueParams.add(new NameValueParams("nid", String.valueOf(nid)));
    }

    @Override
    public String getApi() {
        return "sim/getPaymentRecord.do";
    }
}
