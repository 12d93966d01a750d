/*
 * Posts one integer type to pushMessage/set.do and returns a Boolean result bean or a session
 * failure through the given observers. The request is sent from inside the constructor.
 */
package com.galdavel.fragrance.request.notice;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

/**
 * 将消息设置为已读
 *
 */

public class PushMessageSetReq extends BeanRequest<BeanVo<Boolean>> {
    public static final int HASH_CODE = 1046984361;

    private int type;

    public PushMessageSetReq(OnParseObserver<? super BeanVo<Boolean>> observer, OnFailSessionObserver failObserver,
                             int type) {
        super(observer, failObserver);
        // Stored before startRequest so the value is ready if parameters are gathered immediately.
        this.type = type;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // The int is turned into text, for example 2 becomes "2".
        params.add(new NameValueParams("type", String.valueOf(type)));
    }

    @Override
    public String getApi() {
        return "pushMessage/set.do";
    }
}
