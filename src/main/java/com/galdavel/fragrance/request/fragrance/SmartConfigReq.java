/*
 * Sends a device mac with location, address and time zone to amosFragrance/smartconfig.do and
 * expects an EquipmentVo wrapped in a BeanVo back through the parse observer. The constructor
 * normalises and stores the inputs, then calls startRequest(), so creating the object is what
 * starts the request; addParams turns the stored fields into five name-value pairs.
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

public class SmartConfigReq extends BeanRequest<BeanVo<EquipmentVo>> {

    public static final int HASH_CODE = -106977709;
    private String mac;
    private double lat;
    private double lng;
    private String addr;
    private String timezone;


    public SmartConfigReq(OnParseObserver<? super BeanVo<EquipmentVo>> onParseObserver,
                          OnFailSessionObserver onFailSessionObserver,
                          String mac, double latitude, double longitude, String address) {
        super(onParseObserver, onFailSessionObserver);
        this.mac = mac;
        // TextUtils.isEmpty is true for both null and "", so a missing address is always stored as
        // an empty string rather than null.
        this.addr = TextUtils.isEmpty(address) ? "" : address;
        // Only strictly positive coordinates pass through; zero, negatives and NaN become 0, so a
        // latitude of 22.5 is sent as "22.5" but -33.9 is sent as "0.0", and the same holds for
        // longitude.
        this.lat = latitude > 0 ? latitude : 0;
        this.lng = longitude > 0 ? longitude : 0;
        // The time zone is read once here, so the request carries the value from construction
        // time.
        timezone = Utils.getTimeZone();
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> nameValueParams) {
        nameValueParams.add(new NameValueParams("mac", mac));
        nameValueParams.add(new NameValueParams("lat", String.valueOf(lat)));
        nameValueParams.add(new NameValueParams("lng", String.valueOf(lng)));
        nameValueParams.add(new NameValueParams("addr", addr));
        nameValueParams.add(new NameValueParams("timezone", timezone));
    }

    @Override
    public String getApi() {
        return "amosFragrance/smartconfig.do";
    }


}
