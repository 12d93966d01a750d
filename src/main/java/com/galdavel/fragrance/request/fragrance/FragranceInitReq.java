/*
 * Initialises a device with a nickname and its first schedule, expecting a Boolean result. The
 * device id is not a separate argument: it comes from fragranceTimeVo.getNid(), so the
 * FragranceTimeVo must already carry the right nid. Both values are stored before startRequest,
 * and addParams flattens the schedule into individual name/value pairs next to the nickname.
 */
package com.galdavel.fragrance.request.fragrance;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.fragrance.FragranceTimeVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

/**
 * 初始化设备.
 */
public class FragranceInitReq extends BeanRequest<BeanVo<Boolean>> {

    private String nickname;
    private FragranceTimeVo fragranceTimeVo;

    public FragranceInitReq(OnParseObserver<? super BeanVo<Boolean>> observer, OnFailSessionObserver failObserver,
                            String nickname, FragranceTimeVo fragranceTimeVo) {
        super(observer, failObserver);
        // fragranceTimeVo must not be null, because addParams calls its getters without a check.
        this.fragranceTimeVo = fragranceTimeVo;
        this.nickname = nickname;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nickname", nickname));
        params.add(new NameValueParams("name", fragranceTimeVo.getName()));
        // Numeric fields are converted with String.valueOf, while name and nickname are passed
        // through unchanged.
        params.add(new NameValueParams("run", String.valueOf(fragranceTimeVo.getRun())));
        params.add(new NameValueParams("suspend", String.valueOf(fragranceTimeVo.getSuspend())));
        params.add(new NameValueParams("mode", String.valueOf(fragranceTimeVo.getMode())));
        params.add(new NameValueParams("start", String.valueOf(fragranceTimeVo.getStart())));
        params.add(new NameValueParams("stop", String.valueOf(fragranceTimeVo.getStop())));
        params.add(new NameValueParams("nid", String.valueOf(fragranceTimeVo.getNid())));
    }

    @Override
    public String getApi() {
        return "amosFragrance/init.do";
    }
}
