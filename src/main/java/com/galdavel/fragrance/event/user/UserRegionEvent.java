/*
 * Wraps one RegionVo so it can be passed around as a single event object; the setter can replace
 * it later, and nothing here stops it from being null.
 */
package com.galdavel.fragrance.event.user;

import com.galdavel.fragrance.entity.user.RegionVo;

public class UserRegionEvent {


    private RegionVo regionVo ;

    public UserRegionEvent(RegionVo regionVo) {
        this.regionVo = regionVo;
    }

    public RegionVo getRegionVo() {
        return regionVo;
    }

    public void setRegionVo(RegionVo regionVo) {
        this.regionVo = regionVo;
    }
}
