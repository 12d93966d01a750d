package com.galdavel.fragrance.entity.notice;

/**
 * A push message type in the message list.
 */
public class PushListVo {
    private int type;

    public int getType() {
        return type;
    }
}
