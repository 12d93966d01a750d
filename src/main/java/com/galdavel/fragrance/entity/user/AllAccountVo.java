package com.galdavel.fragrance.entity.user;

/**
 * An account bound to the user: its name and platform (0 = phone).
 */
public class AllAccountVo {
    private String account;
    private int platform;

    public String getAccount() {
        return account;
    }

    public int getPlatform() {
        return platform;
    }
}
