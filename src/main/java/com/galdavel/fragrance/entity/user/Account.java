/*
 * Mutable bean of the signed-in user with a getter and a setter for every field: two numeric ids,
 * profile text, and session data. No value is checked or derived, and each setter stores what it
 * is given, null included, so callers must supply consistent values themselves.
 */
package com.galdavel.fragrance.entity.user;

/**
 * The signed-in user as the server returns it.
 */
public class Account {
    /**
     * uid and appid are primitive longs, so an account that was never filled reads 0 instead of
     * null.
     */
    private long uid;
    private long appid;
    private String username;
    private String nickname;
    private String avatar;
    private String gender;
    /**
     * sessionId and token are stored as given strings; nothing here clears or renews them, so they
     * stay until a setter replaces them.
     */
    private String sessionId;
    private String token;
    /**
     * server and imserver are plain strings, kept and returned unchanged.
     */
    private String server;
    private String imserver;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getAppid() {
        return appid;
    }

    public void setAppid(long appid) {
        this.appid = appid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getImserver() {
        return imserver;
    }

    public void setImserver(String imserver) {
        this.imserver = imserver;
    }
}
