/*
 * Fetches the accounts bound to the user from allAccounts.do as a GET with no parameters, sending
 * on construction. It extends BeanRequest rather than BeanListRequest, yet expects a BeanListVo of
 * AllAccountVo entries in one response.
 */
package com.galdavel.fragrance.request.user;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.entity.user.AllAccountVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

/**
 * 获取用户所有绑定账号
 */
public class AllAccountsReq extends BeanRequest<BeanListVo<AllAccountVo>> {

    public static final int HASH_CODE = -828338537;

    public AllAccountsReq(OnParseObserver<? super BeanListVo<AllAccountVo>> observer,
                          OnFailSessionObserver failObserver) {
        super(observer, failObserver);
        startRequest();
    }

    @Override
    protected boolean isGet() {
        // Returning true makes the base request use GET.
        return true;
    }

    @Override
    protected void addParams(List<NameValueParams> params) {

    }

    @Override
    public String getApi() {
        return "allAccounts.do";
    }
}
