/*
 * Sends a staff application to amosStaff/applyStaff.do with a target username, an area code and a
 * platform number, starting at once and reporting a Boolean result bean. Unlike most request
 * classes here, it declares no HASH_CODE.
 */
package com.galdavel.fragrance.request.staff;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

/**
 * 员工申请
 */

public class ApplyStaffReq extends BeanRequest<BeanVo<Boolean>> {


    private String toUsername;
    private String areaCode;
    private int platform;

    public ApplyStaffReq(OnParseObserver<? super BeanVo<Boolean>> observer, OnFailSessionObserver
            failObserver, String toUsername, String areaCode, int platform) {
        super(observer, failObserver);
        this.toUsername = toUsername;
        this.areaCode = areaCode;
        this.platform = platform;
        // All three fields are set before this call, so every parameter is in place when sending
        // begins.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // The two strings are passed as given, with no null or empty check; platform goes through
        // String.valueOf, so 1 becomes "1".
        params.add(new NameValueParams("toUsername", toUsername));
        params.add(new NameValueParams("areaCode", areaCode));
        params.add(new NameValueParams("platform", String.valueOf(platform)));
    }


    @Override
    public String getApi() {
        return "amosStaff/applyStaff.do";
    }
}
