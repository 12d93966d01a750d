/*
 * Binds an account through bindAccount.do by sending the account string, a verification code and a
 * platform number. It reports a Boolean result bean and starts the request from the constructor.
 */
package com.galdavel.fragrance.request.user;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

/**
 * 绑定账号
 */

public class BindAccountReq extends BeanRequest<BeanVo<Boolean>> {
    public static final int HASH_CODE = -846835858;

    private String accountStr;
    private String code;
    private int platform;

    /**
     * @param accountStr 绑定账号
     * @param code       绑定验证码
     * @param platform   手机平台
     */
    public BindAccountReq(OnParseObserver<? super BeanVo<Boolean>> observer, OnFailSessionObserver failObserver,
                          String accountStr, int platform, String code) {
        // Note the argument order: platform comes before code, unlike the Javadoc, so callers must
        // pass accountStr, platform and then code.
        super(observer, failObserver);
        this.accountStr = accountStr;
        this.code = code;
        this.platform = platform;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // Parameters go out in the order accountStr, code, platform; the two strings are sent
        // unchanged and platform is sent as decimal text.
        params.add(new NameValueParams("accountStr", accountStr));
        params.add(new NameValueParams("code", code));
        params.add(new NameValueParams("platform", String.valueOf(platform)));
    }

    @Override
    public String getApi() {
        return "bindAccount.do";
    }
}
