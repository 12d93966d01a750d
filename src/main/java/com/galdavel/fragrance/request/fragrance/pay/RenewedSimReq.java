/*
 * Fetches the list of SIM entries due for renewal from sim/toBeRenewed.do as ToBeSimVo items. It
 * takes no arguments from the caller beyond the two observers.
 */
package com.galdavel.fragrance.request.fragrance.pay;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.entity.fragrance.pay.ToBeSimVo;
import com.galdavel.fragrance.request.base.BeanListRequest;

import java.util.List;

public class RenewedSimReq extends BeanListRequest<BeanListVo<ToBeSimVo>> {

    public RenewedSimReq(OnParseObserver<? super BeanListVo<ToBeSimVo>> onParseObserver,
                         OnFailSessionObserver onFailSessionObserver) {
        super(onParseObserver, onFailSessionObserver);
        // mSize is inherited from BeanListRequest and is set to 10 before startRequest(), so the
        // value is already in place when the request starts.
        this.mSize = 10;
        startRequest();
    }

    @Override
    public String getApi() {
        return "sim/toBeRenewed.do";
    }

    /**
     * The request adds no parameters of its own.
     */
    @Override
    protected void setNoPageParams(List<NameValueParams> nameValueParams) {

    }


}
