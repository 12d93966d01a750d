/*
 * Asks amosFragrance/setSummerTime.do to switch summer time on or off for the item identified by
 * nid, with a Boolean result in a BeanVo. Both values are fixed in the constructor, which then
 * calls startRequest(); there is no setter, so each change needs a new object.
 */
package com.galdavel.fragrance.request.fragrance;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

public class SummerTimeReq extends BeanRequest<BeanVo<Boolean>> {

    public static final int HASH_CODE = 394146754;
    private long nid;
    private boolean summerTime;

    public SummerTimeReq(OnParseObserver<? super BeanVo<Boolean>> onParseObserver,
                         OnFailSessionObserver onFailSessionObserver, long nid, boolean summerTime) {
        super(onParseObserver, onFailSessionObserver);
        this.nid = nid;
        this.summerTime = summerTime;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> nameValueParams) {
        nameValueParams.add(new NameValueParams("nid", String.valueOf(nid)));
        // String.valueOf on a boolean gives "true" or "false", which is the exact text sent.
        nameValueParams.add(new NameValueParams("summerTime", String.valueOf(summerTime)));
    }

    @Override
    public String getApi() {
        return "amosFragrance/setSummerTime.do";
    }
}
