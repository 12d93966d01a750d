/*
 * Loads the alarm list as AlarmVo items. The constructor starts the request right away, and the
 * request carries no parameters of its own.
 */
package com.galdavel.fragrance.request.equipment;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.entity.notice.AlarmVo;
import com.galdavel.fragrance.request.base.BeanListRequest;

import java.util.List;

public class WarningListReq extends BeanListRequest<BeanListVo<AlarmVo>> {

    public WarningListReq(OnParseObserver<? super BeanListVo<AlarmVo>> observer,
                          OnFailSessionObserver failObserver) {
        super(observer, failObserver);
        startRequest();
    }

    @Override
    public String getApi() {
        return "amosFragrance/warningList.do";
    }

    /**
     * Empty: no filter is sent with this request.
     */
    @Override
    protected void setNoPageParams(List<NameValueParams> params) {

    }
}
