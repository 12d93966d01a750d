/*
 * Fetches the list of device types as FragranceTypeVo items. The constructor starts the request
 * immediately, and the request carries no parameters from this class.
 */
package com.galdavel.fragrance.request.fragrance;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.entity.fragrance.FragranceTypeVo;
import com.galdavel.fragrance.request.base.BeanListRequest;

import java.util.List;

/**
 * 获取设备类型.
 */
public class ListTypeReq extends BeanListRequest<BeanListVo<FragranceTypeVo>> {

    public ListTypeReq(OnParseObserver<? super BeanListVo<FragranceTypeVo>> observer,
                       OnFailSessionObserver failObserver) {
        super(observer, failObserver);
        startRequest();
    }

    @Override
    public String getApi() {
        return "amosFragrance/listAmosFragranceType.do";
    }

    /**
     * Empty: this request sends no filters.
     */
    @Override
    protected void setNoPageParams(List<NameValueParams> params) {

    }
}
