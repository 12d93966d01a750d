/*
 * Fetches one device's details as an EquipmentVo, keyed by nid. The constructor stores the id
 * before startRequest, and addParams sends it back as the single parameter, so each device needs a
 * new instance.
 */
package com.galdavel.fragrance.request.fragrance;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

/**
 * 获取国旂机信息.
 */
public class AmosFragranceReq extends BeanRequest<BeanVo<EquipmentVo>> {

    public static final int HASH_CODE = 1260193631;

    private long nid;

    public AmosFragranceReq(OnParseObserver<? super BeanVo<EquipmentVo>> observer,
                            OnFailSessionObserver failObserver, long nid) {
        super(observer, failObserver);
        this.nid = nid;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // The long id is sent as its decimal string; for example, 1001 becomes "1001".
        params.add(new NameValueParams("nid", String.valueOf(nid)));
    }

    @Override
    public String getApi() {
        return "amosFragrance/amosFragrance.do";
    }
}
