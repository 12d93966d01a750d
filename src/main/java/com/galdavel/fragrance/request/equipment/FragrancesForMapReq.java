/*
 * Requests the equipment list for a map view at a given position. Unlike most request classes
 * here, the constructor does not start the request; the caller invokes startLocation, which stores
 * the coordinates and then calls startRequest so that setNoPageParams can send them.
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
 * 国旂机,地图.
 */
public class FragrancesForMapReq extends BeanListRequest<BeanListVo<EquipmentVo>> {

    public static final int HASH_CODE = 1314981831;

    private double longitude;
    private double latitude;

    public FragrancesForMapReq(OnParseObserver<? super BeanListVo<EquipmentVo>> observer,
                               OnFailSessionObserver failObserver) {
        super(observer, failObserver);
    }

    /**
     * The arguments come as latitude then longitude, the reverse of the order in which the
     * parameters are sent.
     */
    public void startLocation(double latitude, double longitude) {
        this.longitude = longitude;
        this.latitude = latitude;
        startRequest();
    }

    @Override
    protected void setNoPageParams(List<NameValueParams> params) {
        // Both values stay 0.0 until startLocation runs.
        params.add(new NameValueParams("longitude", String.valueOf(longitude)));
        params.add(new NameValueParams("latitude", String.valueOf(latitude)));
    }

    @Override
    public String getApi() {
        return "amosFragrance/myAmosFragrancesForMap.do";
    }
}
