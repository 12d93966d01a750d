/*
 * Requests the push message list from pushMessage/list.do as a GET. Each entry is parsed as a
 * PushListVo inside a BeanListVo, and the request goes out as soon as the object is constructed.
 */
package com.galdavel.fragrance.request.notice;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.entity.notice.PushListVo;
import com.galdavel.fragrance.request.base.BeanListRequest;

import java.util.List;

/**
 * 获取通知信息列表
 *
 */

public class PushMessageListReq extends BeanListRequest<BeanListVo<PushListVo>> {
    public static final int HASH_CODE = 588773107;

    public PushMessageListReq(OnParseObserver<? super BeanListVo<PushListVo>> observer, OnFailSessionObserver failObserver) {
        super(observer, failObserver);
        startRequest();
    }

    @Override
    protected boolean isGet() {
        // Returning true makes the base request use GET for this endpoint.
        return true;
    }

    @Override
    protected void setNoPageParams(List<NameValueParams> params) {

    }

    @Override
    public String getApi() {
        return "pushMessage/list.do";
    }
}
