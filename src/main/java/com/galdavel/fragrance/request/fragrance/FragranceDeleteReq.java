/*
 * Removes the device with the given nid and reports a Boolean result. The constructor stores the
 * id and starts the request immediately. addParams sends that id as the only parameter, so the
 * device is chosen solely through the constructor argument.
 */
package com.galdavel.fragrance.request.fragrance;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

/**
 * 删除国旂机设备.
 */
public class FragranceDeleteReq extends BeanRequest<BeanVo<Boolean>> {

    public static final int HASH_CODE = -447804988;

    private long nid;

    public FragranceDeleteReq(OnParseObserver<? super BeanVo<Boolean>> observer,
                              OnFailSessionObserver failObserver, long nid) {
        super(observer, failObserver);
        this.nid = nid;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // For example, nid 7 is sent as "7".
        params.add(new NameValueParams("nid", String.valueOf(nid)));
    }

    @Override
    public String getApi() {
        return "amosFragrance/delete.do";
    }
}
