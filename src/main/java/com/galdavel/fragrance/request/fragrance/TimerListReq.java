/*
 * Fetches the timer list for one nid from amosFragrance/timerList.do as FragranceTimeVo entries in
 * a BeanListVo. It extends BeanListRequest rather than BeanRequest, so its own parameter goes into
 * setNoPageParams instead of addParams.
 */
package com.galdavel.fragrance.request.fragrance;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.entity.fragrance.FragranceTimeVo;
import com.galdavel.fragrance.request.base.BeanListRequest;

import java.util.List;

public class TimerListReq extends BeanListRequest<BeanListVo<FragranceTimeVo>> {

    public static final int HASH_CODE = -894205893;
    private long nid;

    public TimerListReq(OnParseObserver<? super BeanListVo<FragranceTimeVo>> onParseObserver, OnFailSessionObserver onFailSessionObserver, long nid) {
        super(onParseObserver, onFailSessionObserver);
        this.nid = nid;
        startRequest();
    }

    @Override
    protected void setNoPageParams(List<NameValueParams> nameValueParams) {
        // Only the nid is contributed here, and it is the same for every call made by this object.
        nameValueParams.add(new NameValueParams("nid", String.valueOf(nid)));
    }

    @Override
    public String getApi() {
        return "amosFragrance/timerList.do";
    }
}
