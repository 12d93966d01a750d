/*
 * Looks up a device by serial number and returns its EquipmentVo, also sending the caller's
 * location and time zone. The constructor fills in defaults for a missing address or missing
 * coordinates, reads the time zone from Utils.getTimeZone, and then starts the request, so all
 * five parameters are fixed before addParams runs.
 */
package com.galdavel.fragrance.request.fragrance;

import android.text.TextUtils;

import com.ellelio.network.bean.NameValueParams;
import com.ellelio.network.interfaces.OnFailSessionObserver;
import com.ellelio.network.interfaces.OnParseObserver;
import com.galdavel.fragrance.entity.base.BeanVo;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.request.base.BeanRequest;
import com.galdavel.fragrance.utils.Utils;

import java.util.List;

/**
 * 扫描设备.
 */
public class QueryBySnReq extends BeanRequest<BeanVo<EquipmentVo>> {

    public static final int HASH_CODE = 1932973156;

    private String sn;

    private String timezone;
    private String addr;
    private double lat;
    private double lng;


    public QueryBySnReq(OnParseObserver<? super BeanVo<EquipmentVo>> observer,
                        OnFailSessionObserver failObserver, String sn, double lat, double lng, String addr) {
        super(observer, failObserver);
        this.sn = sn;
        // A null or empty address is replaced by a fixed default address string.
        this.addr = TextUtils.isEmpty(addr) ? "广东省广州市天河区" : addr;
        // Any latitude not greater than zero, including 0, negatives and NaN, becomes 23.12468;
        // for example, lat 0.0 is sent as "23.12468". Longitude follows the same rule with
        // 113.36120.
        this.lat = !(lat > 0) ? 23.12468 : lat;
        this.lng = !(lng > 0) ? 113.36120 : lng;
        this.timezone = Utils.getTimeZone();
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("sn", sn));
        params.add(new NameValueParams("lat", String.valueOf(lat)));
        params.add(new NameValueParams("lng", String.valueOf(lng)));
        params.add(new NameValueParams("addr", addr));
        params.add(new NameValueParams("timezone", timezone));
    }

    @Override
    public String getApi() {
        return "amosFragrance/queryBySn.do";
    }
}
