/*
 * Sends a registration ID to user/JGbind.do and gets back a Boolean result bean. The request
 * starts inside the constructor, and the class declares no HASH_CODE.
 */
package com.galdavel.fragrance.request.user;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

/**
 * 绑定极光
 */

public class JpushBindReq extends BeanRequest<BeanVo<Boolean>> {

    private String registrationID;

    public JpushBindReq(OnParseObserver<? super BeanVo<Boolean>> observer, OnFailSessionObserver
            failObserver, String registrationID) {
        super(observer, failObserver);
        // Set before startRequest so the ID is present when the parameters are added.
        this.registrationID = registrationID;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // The ID string is sent unchanged, with no null or empty check here.
        params.add(new NameValueParams("registrationID", registrationID));
    }


    @Override
    public String getApi() {
        return "user/JGbind.do";
    }
}
