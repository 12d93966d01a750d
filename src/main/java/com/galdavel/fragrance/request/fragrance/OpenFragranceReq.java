/*
 * Sends a switch-on command for the device with the given nid and expects a Boolean result; apart
 * from the endpoint, it mirrors CloseFragranceReq. The constructor stores the id and starts the
 * request, and addParams sends that id as the only parameter.
 */
package com.galdavel.fragrance.request.fragrance;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

/**
 * 开启开关.
 */
public class OpenFragranceReq extends BeanRequest<BeanVo<Boolean>> {

    public static final int HASH_CODE = 863004569;

    private long nid;

    public OpenFragranceReq(OnParseObserver<? super BeanVo<Boolean>> observer,
                            OnFailSessionObserver failObserver, long nid) {
        super(observer, failObserver);
        // Assigned before startRequest, which comes last in the constructor.
        this.nid = nid;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid", String.valueOf(nid)));
    }

    @Override
    public String getApi() {
        return "amosFragrance/openFragrance.do";
    }
}
