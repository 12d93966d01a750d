/*
 * Sends a new nickname to user/nickname.do and returns a Boolean result bean or a session failure
 * to the observers. The request is started from the constructor.
 */
package com.galdavel.fragrance.request.user;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

/**
 * 修改昵称
 */

public class NickNameReq extends BeanRequest<BeanVo<Boolean>> {
    public static final int HASH_CODE = -1207615184;

    private String nickname;

    public NickNameReq(OnParseObserver<? super BeanVo<Boolean>> observer, OnFailSessionObserver failObserver,
                       String nickname) {
        super(observer, failObserver);
        // Assigned before startRequest so the value is ready when the parameters are collected.
        this.nickname = nickname;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // The nickname string is sent exactly as given; no trimming or length check happens here.
        params.add(new NameValueParams("nickname", nickname));
    }

    @Override
    public String getApi() {
        return "user/nickname.do";
    }
}
