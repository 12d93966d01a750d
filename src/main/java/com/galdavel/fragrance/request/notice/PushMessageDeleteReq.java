/*
 * Sends one integer type to pushMessage/delete.do and reports a Boolean result bean or a session
 * failure to the given observers. Sending starts as soon as the object is created.
 */
package com.galdavel.fragrance.request.notice;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

/**
 * 删除通知
 *
 */

public class PushMessageDeleteReq extends BeanRequest<BeanVo<Boolean>> {
    public static final int HASH_CODE = -246922746;

    private int type;

    public PushMessageDeleteReq(OnParseObserver<? super BeanVo<Boolean>> observer, OnFailSessionObserver failObserver, int type) {
        super(observer, failObserver);
        // type is assigned before startRequest, so it is already set if the parameters are read
        // right away.
        this.type = type;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // Sent as decimal text, for example 3 becomes "3".
        params.add(new NameValueParams("type", String.valueOf(type)));
    }

    @Override
    public String getApi() {
        return "pushMessage/delete.do";
    }
}
