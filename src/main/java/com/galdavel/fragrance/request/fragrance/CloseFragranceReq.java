/*
 * Sends a power-off command for the device with the given nid and reports a Boolean result. As
 * with the other single-device commands here, the constructor stores the id and immediately starts
 * the request, whose only parameter is that id.
 */
package com.galdavel.fragrance.request.fragrance;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

/**
 * 国旂机关机控制request.
 */
public class CloseFragranceReq extends BeanRequest<BeanVo<Boolean>> {

    public static final int HASH_CODE = 2065040903;

    private long nid;

    public CloseFragranceReq(OnParseObserver<? super BeanVo<Boolean>> observer,
                             OnFailSessionObserver failObserver, long nid) {
        super(observer, failObserver);
        // Must be set before startRequest, since addParams reads it.
        this.nid = nid;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid", String.valueOf(nid)));
    }

    @Override
    public String getApi() {
        return "amosFragrance/closeFragrance.do";
    }
}
