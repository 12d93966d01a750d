package com.galdavel.fragrance.map;

public interface OnMapLoactionListener {
    /**
     * 地图位置回调函数
     * @param latLng 位置
     * @param addressStr 根据该位置获取的位置信息
     */
    void onMapLocation(Object latLng, String addressStr);
}
