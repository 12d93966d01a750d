/*
 * Read-only alarm record: its acId, the alarm name, a related nickname and a posttime, exposed
 * through getters only.
 */
package com.galdavel.fragrance.entity.notice;

/**
 * An alarm raised by a device.
 */
public class AlarmVo {
    private long acId;
    private String alarmName;
    private String nickname;
    private long posttime;

    public long getAcId() {
        return acId;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public String getNickname() {
        return nickname;
    }

    public long getPosttime() {
        return posttime;
    }
}
