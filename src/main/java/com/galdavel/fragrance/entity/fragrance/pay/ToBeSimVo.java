/*
 * Read-only SIM renewal entry: the device's nid and name, the card's ICCID, its activation and
 * expiry dates, a renewal status code and a posttime, with no setter.
 */
package com.galdavel.fragrance.entity.fragrance.pay;

/**
 * A device SIM due for renewal.
 */
public class ToBeSimVo {
    private long nid;
    private String deviceName;
    private String iccid;
    /**
     * Both dates are kept as text, while posttime is a long number.
     */
    private String activateTime;
    private String expiryDate;
    private int renewalStatus;
    private long posttime;

    public long getNid() {
        return nid;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getIccid() {
        return iccid;
    }

    public String getActivateTime() {
        return activateTime;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public int getRenewalStatus() {
        return renewalStatus;
    }

    public long getPosttime() {
        return posttime;
    }
}
