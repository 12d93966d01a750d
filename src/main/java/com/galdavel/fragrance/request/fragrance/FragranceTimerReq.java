/*
 * Saves a timed on/off schedule for a device and returns a String result. All data comes from one
 * FragranceTimeVo, including the device id, so unlike FragranceInitReq there is no nickname. The
 * object is stored in the constructor, and then startRequest is called. addParams sends the same
 * schedule fields as FragranceInitReq, in a different order.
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
 * 设置定时开关.
 */
public class FragranceTimerReq extends BeanRequest<BeanVo<String>> {

    public static final int HASH_CODE = 137389608;

    private FragranceTimeVo fragranceTimeVo;

    public FragranceTimerReq(OnParseObserver<? super BeanVo<String>> observer,
                             OnFailSessionObserver failObserver, FragranceTimeVo fragranceTimeVo) {
        super(observer, failObserver);
        // Only the reference is stored, so the getters are read when addParams runs, not at
        // construction.
        this.fragranceTimeVo = fragranceTimeVo;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid", String.valueOf(fragranceTimeVo.getNid())));
        params.add(new NameValueParams("start", String.valueOf(fragranceTimeVo.getStart())));
        params.add(new NameValueParams("stop", String.valueOf(fragranceTimeVo.getStop())));
        // name is passed as is; the other fields go through String.valueOf.
        params.add(new NameValueParams("name", fragranceTimeVo.getName()));
        params.add(new NameValueParams("run", String.valueOf(fragranceTimeVo.getRun())));
        params.add(new NameValueParams("suspend", String.valueOf(fragranceTimeVo.getSuspend())));
        params.add(new NameValueParams("mode", String.valueOf(fragranceTimeVo.getMode())));
    }

    @Override
    public String getApi() {
        return "amosFragrance/timer.do";
    }
}
