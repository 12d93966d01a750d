/*
 * Sends a run and a suspend value for one nid to amosFragrance/setThickness.do and reports a
 * Boolean result through the parse observer. The constructor captures the three values and starts
 * the request immediately.
 */
package com.galdavel.fragrance.request.fragrance;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

public class ThicknessSetReq extends BeanRequest<BeanVo<Boolean>> {

    public static final int HASH_CODE = -1096170160;
    private long nid;
    private int run;
    private int suspend;

    public ThicknessSetReq(OnParseObserver<? super BeanVo<Boolean>> onParseObserver,
                           OnFailSessionObserver onFailSessionObserver, long nid, int run, int suspend) {
        super(onParseObserver, onFailSessionObserver);
        this.nid = nid;
        this.run = run;
        this.suspend = suspend;
        // All fields are assigned before startRequest() so that addParams, which reads them, sees
        // the caller's values.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> nameValueParams) {
        nameValueParams.add(new NameValueParams("nid", String.valueOf(nid)));
        // The ints are sent as plain decimal text with no range check, so run 30 and suspend 90 go
        // out as "30" and "90", and negative values pass through unchanged.
        nameValueParams.add(new NameValueParams("run", String.valueOf(run)));
        nameValueParams.add(new NameValueParams("suspend", String.valueOf(suspend)));
    }

    @Override
    public String getApi() {
        return "amosFragrance/setThickness.do";
    }
}
