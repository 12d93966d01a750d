package com.galdavel.fragrance.entity.notice;

/**
 * A push message type in the message list.
 */
public class PushListVo {
    private String type;

    public String getType() {
        return type;
    }
}
