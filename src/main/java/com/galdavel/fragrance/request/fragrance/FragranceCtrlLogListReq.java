/*
 * Lists control log entries (InstructionVo) for one device. Unlike the single-item requests, this
 * class extends the list base class, so its id goes in setNoPageParams rather than addParams. The
 * constructor stores nid and starts the request at once.
 */
package com.galdavel.fragrance.request.fragrance;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.entity.equipment.InstructionVo;
import com.galdavel.fragrance.request.base.BeanListRequest;

import java.util.List;

/**
 * 获取日志.
 */
public class FragranceCtrlLogListReq extends BeanListRequest<BeanListVo<InstructionVo>>{

    private long nid;

    public FragranceCtrlLogListReq(OnParseObserver<? super BeanListVo<InstructionVo>> observer,
                                   OnFailSessionObserver failObserver, long nid) {
        super(observer, failObserver);
        this.nid = nid;
        startRequest();
    }

    @Override
    protected void setNoPageParams(List<NameValueParams> params) {
        // Added to every request built from this instance; nid is only assigned in the
        // constructor.
        params.add(new NameValueParams("nid", String.valueOf(nid)));
    }

    @Override
    public String getApi() {
        return "amosFragrance/listFragranceCtrlLog.do";
    }

}
