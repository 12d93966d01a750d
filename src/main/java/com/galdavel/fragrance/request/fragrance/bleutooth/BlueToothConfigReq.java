/*
 * Uploads the results of Bluetooth pairing, namely device mac, location, address, time zone and
 * sn, to amosFragrance/blueToothConfig.do, returning an EquipmentVo in a BeanVo. Inputs are
 * normalised the same way as in SmartConfigReq, with sn added as a sixth parameter, and
 * constructing the object starts the request.
 */
package com.galdavel.fragrance.request.fragrance.bleutooth;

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
 * 蓝牙配网上传数据
 */

public class BlueToothConfigReq extends BeanRequest<BeanVo<EquipmentVo>> {

    public static final int HASH_CODE = 454289198;
    private String mac;
    private double lat;
    private double lng;
    private String addr;
    private String timezone;
    private String sn;

    public BlueToothConfigReq(OnParseObserver<? super BeanVo<EquipmentVo>> onParseObserver,
                              OnFailSessionObserver onFailSessionObserver,
                              String mac, double latitude, double longitude, String address, String sn) {
        super(onParseObserver, onFailSessionObserver);
        this.mac = mac;
        // A null or empty address becomes "".
        this.addr = TextUtils.isEmpty(address) ? "" : address;
        // Non-positive or NaN coordinates become 0, so an input of 0.0 and one of -118.2 both go
        // out as "0.0".
        this.lat = latitude > 0 ? latitude : 0;
        this.lng = longitude > 0 ? longitude : 0;
        timezone = Utils.getTimeZone();
        // Unlike addr, sn is stored without normalisation, so a null sn stays null.
        this.sn = sn;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> nameValueParams) {
        nameValueParams.add(new NameValueParams("mac", mac));
        nameValueParams.add(new NameValueParams("lat", String.valueOf(lat)));
        nameValueParams.add(new NameValueParams("lng", String.valueOf(lng)));
        nameValueParams.add(new NameValueParams("addr", addr));
        nameValueParams.add(new NameValueParams("timezone", timezone));
        nameValueParams.add(new NameValueParams("sn", sn));
    }

    @Override
    public String getApi() {
        return "amosFragrance/blueToothConfig.do";
    }

}
