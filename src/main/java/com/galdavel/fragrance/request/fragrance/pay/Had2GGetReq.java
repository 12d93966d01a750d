package com.galdavel.fragrance.request.fragrance.pay;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.app.ServiceApi;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

/**
 * Whether the user has a device with a SIM (2G) card: the Me screen's renewal entry shows it.
 */
public class Had2GGetReq extends BeanRequest<BeanVo<Boolean>> {

    public static final int HASH_CODE = -811333752;

    public Had2GGetReq(OnParseObserver<? super BeanVo<Boolean>> observer, OnFailSessionObserver failObserver) {
        super(observer, failObserver);
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {

    }

    @Override
    public String getApi() {
        return ServiceApi.API_SIM_HAD2G_GET;
    }
}
