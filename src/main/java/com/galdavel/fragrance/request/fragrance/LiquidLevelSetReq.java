/*
 * Sets a device's liquid level, keyed by nid, with a Boolean result. The constructor takes
 * liquidLevel before nid, the opposite of ResetLiquidLevelReq, so callers must watch the argument
 * order. Both values are stored, and then the request starts.
 */
package com.galdavel.fragrance.request.fragrance;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

/**
 * 设置液位.
 */
public class LiquidLevelSetReq extends BeanRequest<BeanVo<Boolean>> {

    public static final int HASH_CODE = -43759996;

    private long nid;
    private int liquidLevel;

    /**
     * An int passed as nid widens to long and compiles, so a call with two int values in swapped
     * order is not caught.
     */
    public LiquidLevelSetReq(OnParseObserver<? super BeanVo<Boolean>> observer,
                             OnFailSessionObserver failObserver, int liquidLevel, long nid ) {
        super(observer, failObserver);
        this.nid = nid;
        this.liquidLevel = liquidLevel;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid", String.valueOf(nid)));
        params.add(new NameValueParams("liquidLevel", String.valueOf(liquidLevel)));
    }

    @Override
    public String getApi() {
        return "amosFragrance/setLiquidLevel.do";
    }
}
