/*
 * Read-only staff record: uid, nickname, mobile number and avatar, filled from outside and exposed
 * through getters only.
 */
package com.galdavel.fragrance.entity.user;

/**
 * A staff account of the user.
 */
public class StaffUser {
    private long uid;
    private String nickname;
    private String mobile;
    private String avatar;

    public long getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }
}
