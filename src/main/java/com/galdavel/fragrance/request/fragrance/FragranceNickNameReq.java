/*
 * Renames a device by sending its nid and a new nickname, and expects a Boolean result. The
 * constructor stores both values and then starts the request. addParams turns them into two
 * parameters: the id as a decimal string and the nickname unchanged.
 */
package com.galdavel.fragrance.request.fragrance;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

/**
 * 设置设备昵称.
 */
public class FragranceNickNameReq extends BeanRequest<BeanVo<Boolean>> {

    public static final int HASH_CODE = -504803228;

    private long nid;
    private String nickname;

    public FragranceNickNameReq(OnParseObserver<? super BeanVo<Boolean>> observer,
                                OnFailSessionObserver failObserver, long nid, String nickname) {
        super(observer, failObserver);
        this.nid = nid;
        // Set before startRequest because addParams reads both fields.
        this.nickname = nickname;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid", String.valueOf(nid)));
        params.add(new NameValueParams("nickname", nickname));
    }

    @Override
    public String getApi() {
        return "amosFragrance/nickname.do";
    }
}
