/*
 * Asks listMyCtrlLog for a list of InstructionVo entries and sends the request as soon as it is
 * built. Results and session failures go to the two observers handed to the base list request.
 */
package com.galdavel.fragrance.request.instruction;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.entity.equipment.InstructionVo;
import com.galdavel.fragrance.request.base.BeanListRequest;

import java.util.List;

/**
 * 操作日志列表
 *
 */

public class MyCtrlLogListReq extends BeanListRequest<BeanListVo<InstructionVo>> {

    public MyCtrlLogListReq(OnParseObserver<? super BeanListVo<InstructionVo>> observer, OnFailSessionObserver failObserver) {
        super(observer, failObserver);
        // Sending starts inside the constructor, so each new instance fires once and callers never
        // start it themselves.
        startRequest();
    }

    @Override
    public String getApi() {
        return "amosFragrance/listMyCtrlLog.do";
    }

    @Override
    protected void setNoPageParams(List<NameValueParams> params) {

    }
}
