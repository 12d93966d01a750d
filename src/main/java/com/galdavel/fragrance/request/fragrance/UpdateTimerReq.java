/*
 * Pushes the fields of one FragranceTimeVo to amosFragrance/updateTimer.do and gets a Boolean
 * result. The constructor keeps a reference to the timer object and starts the request; addParams
 * then copies seven of its fields into name-value pairs.
 */
package com.galdavel.fragrance.request.fragrance;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.fragrance.FragranceTimeVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

public class UpdateTimerReq extends BeanRequest<BeanVo<Boolean>> {

    public static final int HASH_CODE = 2086651682;
    /**
     * Held by reference rather than copied, so the values sent are those on the object when
     * addParams runs.
     */
    private FragranceTimeVo fragranceTimeVo;

    public UpdateTimerReq(OnParseObserver<? super BeanVo<Boolean>> onParseObserver,
                          OnFailSessionObserver onFailSessionObserver, FragranceTimeVo fragranceTimeVo) {
        super(onParseObserver, onFailSessionObserver);
        this.fragranceTimeVo = fragranceTimeVo;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> nameValueParams) {
        // A null fragranceTimeVo would throw a NullPointerException here, on the first getter
        // call.
        nameValueParams.add(new NameValueParams("timerId", String.valueOf(fragranceTimeVo.getTimerId())));
        nameValueParams.add(new NameValueParams("start", String.valueOf(fragranceTimeVo.getStart())));
        nameValueParams.add(new NameValueParams("stop", String.valueOf(fragranceTimeVo.getStop())));
        // name is the only field added without String.valueOf, so it is sent as the getter returns
        // it, while the numeric fields are converted to decimal text.
        nameValueParams.add(new NameValueParams("name", fragranceTimeVo.getName()));
        nameValueParams.add(new NameValueParams("run", String.valueOf(fragranceTimeVo.getRun())));
        nameValueParams.add(new NameValueParams("suspend", String.valueOf(fragranceTimeVo.getSuspend())));
        nameValueParams.add(new NameValueParams("mode", String.valueOf(fragranceTimeVo.getMode())));
    }

    @Override
    public String getApi() {
        return "amosFragrance/updateTimer.do";
    }
}
