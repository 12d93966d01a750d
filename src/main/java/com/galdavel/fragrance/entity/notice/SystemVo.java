/*
 * Read-only system message with a device nid, an alarm name and message text, exposed through
 * getters only.
 */
package com.galdavel.fragrance.entity.notice;

/**
 * A system message about a device.
 */
public class SystemVo {
    private long nid;
    private String alarmName;
    private String message;

    public long getNid() {
        return nid;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public String getMessage() {
        return message;
    }
}
