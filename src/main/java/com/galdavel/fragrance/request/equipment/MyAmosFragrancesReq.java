/*
 * Fetches the current user's equipment list. The constructor calls startRequest at once, so
 * creating the object is enough to send it, and this class adds no parameters of its own.
 */
package com.galdavel.fragrance.request.equipment;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanListVo;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.request.base.BeanListRequest;

import java.util.List;

/**
 * 获取我的国旂机设备.
 */
public class MyAmosFragrancesReq extends BeanListRequest<BeanListVo<EquipmentVo>> {

    public static final int HASH_CODE = -574233570;

    public MyAmosFragrancesReq(OnParseObserver<? super BeanListVo<EquipmentVo>> observer,
                               OnFailSessionObserver failObserver) {
        super(observer, failObserver);
        startRequest();
    }

    @Override
    public String getApi() {
        return "amosFragrance/myAmosFragrances.do";
    }

    /**
     * Empty: the request carries no parameters from this class.
     */
    @Override
    protected void setNoPageParams(List<NameValueParams> params) {

    }


}
