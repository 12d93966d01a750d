/*
 * Sends a liquid level for one device, identified by nid, and expects a Boolean result wrapped in
 * BeanVo. Both values come in through the constructor, and the request starts there at once.
 */
package com.galdavel.fragrance.request.equipment;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

/**
 * 调整液位.
 */
public class ResetLiquidLevelReq extends BeanRequest<BeanVo<Boolean>> {

    private long nid;
    private int liquidLevel;

    public ResetLiquidLevelReq(OnParseObserver<? super BeanVo<Boolean>> observer,
                               OnFailSessionObserver failObserver, long nid, int liquidLevel) {
        // Fields are set before startRequest because addParams reads them.
        super(observer, failObserver);
        this.nid = nid;
        this.liquidLevel = liquidLevel;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // Both numbers are sent as decimal strings; for example, nid 42 becomes "42".
        params.add(new NameValueParams("nid", String.valueOf(nid)));
        params.add(new NameValueParams("liquidLevel", String.valueOf(liquidLevel)));
    }

    @Override
    public String getApi() {
        return "amosFragrance/resetLiquidLevel.do";
    }
}
