/*
 * Sends a new password to user/passwd.do and reports a Boolean result bean or a session failure.
 * The request is started as soon as the object exists.
 */
package com.galdavel.fragrance.request.user;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

/**
 * 修改密码
 */

public class PasswordReq extends BeanRequest<BeanVo<Boolean>> {
    public static final int HASH_CODE = -1223334941;

    private String newPassword;

    public PasswordReq(OnParseObserver<? super BeanVo<Boolean>> observer, OnFailSessionObserver failObserver,
                       String newPassword) {
        super(observer, failObserver);
        // Stored before startRequest so the value is present when the parameters are built.
        this.newPassword = newPassword;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // Only the new password is sent, unchanged; this request carries no other field.
        params.add(new NameValueParams("newPassword", newPassword));
    }

    @Override
    public String getApi() {
        return "user/passwd.do";
    }
}
