package com.galdavel.fragrance.entity.equipment;

/**
 * One command sent to a device: its result code, event name, the sender's nickname and when it was sent.
 */
public class InstructionVo {
    private int code;
    private String eventName;
    private String nickname;
    private long posttime;

    public int getCode() {
        return code;
    }

    public String getEventName() {
        return eventName;
    }

    public String getNickname() {
        return nickname;
    }

    public long getPosttime() {
        return posttime;
    }
}
