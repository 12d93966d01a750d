/*
 * Requests a Bluetooth authorization code for a device mac from
 * amosFragrance/getBlueToothAuthorizationCode.do, with the answer parsed as an EquipmentVo inside
 * a BeanVo. The mac is the only parameter and is sent unchanged.
 */
package com.galdavel.fragrance.request.fragrance.bleutooth;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.request.base.BeanRequest;

import java.util.List;

public class BlueToothAuthorizationCodeGetReq extends BeanRequest<BeanVo<EquipmentVo>> {

    public static final int HASH_CODE = -1683660608;

    private String mac;

    public BlueToothAuthorizationCodeGetReq(OnParseObserver<? super BeanVo<EquipmentVo>> onParseObserver,
                                            OnFailSessionObserver onFailSessionObserver, String mac) {
        super(onParseObserver, onFailSessionObserver);
        // Set before startRequest() because addParams reads it.
        this.mac = mac;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> nameValueParams) {
        nameValueParams.add(new NameValueParams("mac", mac));
    }

    @Override
    public String getApi() {
        return "amosFragrance/getBlueToothAuthorizationCode.do";
    }
}
