package com.galdavel.fragrance.entity.jpush;

/**
 * The device and command type a push message acknowledges.
 */
public class AckVo {
    private long nid;
    private String cType;

    public long getNid() {
        return nid;
    }

    public String getcType() {
        return cType;
    }
}
