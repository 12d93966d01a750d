/*
 * Deletes one timer by its timerId and returns a Boolean result. This id belongs to the timer, not
 * to a device nid. The constructor stores it and then calls startRequest, and timerId is the only
 * parameter.
 */
package com.galdavel.fragrance.request.fragrance;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

/**
 * 删除定时开关.
 */
public class DelteTimerReq extends BeanRequest<BeanVo<Boolean>> {

    public static final int HASH_CODE = -323220779;

    private long timerId;

    public DelteTimerReq(OnParseObserver<? super BeanVo<Boolean>> observer,
                         OnFailSessionObserver failObserver, long timerId) {
        super(observer, failObserver);
        this.timerId = timerId;
        // Started from the constructor, so this request cannot be built without being sent.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("timerId", String.valueOf(timerId)));
    }

    @Override
    public String getApi() {
        return "amosFragrance/delTimer.do";
    }
}
