package com.galdavel.fragrance.entity.equipment;

/**
 * The owner of a device.
 */
public class OwnerVo {
    private long uid;

    public long getUid() {
        return uid;
    }
}
