/*
 * Persists the logged-in account in the app-private "user" SharedPreferences file, one key per
 * field, through the BasePreference helpers. Single-field getters and setters go through getLong,
 * getString or getInt and their edit counterparts. saveAccount writes all ten Account fields in
 * one committed edit, and getAccount rebuilds an Account from the individual getters. clean wipes
 * the file but keeps the mobile number and password. The region is stored as Gson JSON.
 */
package com.galdavel.fragrance.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ellelio.data.preference.BasePreference;
import com.google.gson.Gson;
import com.galdavel.fragrance.entity.user.Account;
import com.galdavel.fragrance.entity.user.RegionVo;

public class AccountPreferences extends BasePreference {
    public AccountPreferences(Context context) {
        super(context);
    }

    @Override
    public SharedPreferences getPreferences(Context context) {
        // Every key of this class is stored in the app-private "user" preferences file.
        return context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /**
     * These key strings are what is stored on disk, so changing one leaves earlier saved values
     * unreadable. saveAccount reuses the same fields, which keeps both write paths in step.
     */
    private String UID = "uid";
    public long getUid() {
        return getLong(UID);
    }
    public void setUid(long uid) {
        editLong(UID, uid);
    }
    private String APPID = "appid";
    public long getAppid() {
        return getLong(APPID);
    }
    public void setAppid(long appid) {
        editLong(APPID, appid);
    }

    private String USERNAME = "username";
    public String getUsername() {
        return getString(USERNAME);
    }
    public void setUsername(String username) {
        editString(USERNAME, username);
    }

    private String SESSIONID = "sessionId";
    public String getSessionId() {
        return getString(SESSIONID);
    }
    public void setSessionId(String sessionId) {
        editString(SESSIONID, sessionId);
    }

    private String TOKEN = "token";
    public String getToken() {
        return getString(TOKEN);
    }
    public void setToken(String token) {
        editString(TOKEN, token);
    }

    private String NICKNAME = "nickname";
    public String getNickname() {
        return getString(NICKNAME);
    }
    public void setNickname(String nickname) {
        editString(NICKNAME, nickname);
    }

    private String GENDER = "gender";
    public String getGender() {
        return getString(GENDER);
    }
    public void setGender(String gender) {
        editString(GENDER, gender);
    }

    private String AVATAR = "avatar";
    public String getAvatar() {
        return getString(AVATAR);
    }
    public void setAvatar(String avatar) {
        editString(AVATAR, avatar);
    }

    private String SERVER = "server";
    public String getServer() {
        return getString(SERVER);
    }
    public void setServer(String server) {
        editString(SERVER, server);
    }

    private String IMSERVER = "imserver";
    public String getImServer() {
        return getString(IMSERVER);
    }
    public void setImServer(String imserver) {
        editString(IMSERVER, imserver);
    }

    /**
     * Writes the ten account keys in one editor with a single synchronous commit and leaves
     * password, mobile, rote and region as they were.
     */
    public void saveAccount(Account account) {
        getEdit().putLong(UID, account.getUid())
                .putLong(APPID, account.getAppid())
                .putString(SESSIONID, account.getSessionId())
                .putString(USERNAME, account.getUsername())
                .putString(TOKEN, account.getToken())
                .putString(NICKNAME, account.getNickname())
                .putString(GENDER, account.getGender())
                .putString(AVATAR, account.getAvatar())
                .putString(SERVER, account.getServer())
                .putString(IMSERVER, account.getImserver())
        .commit();
    }

    /**
     * Reads each key on its own, so a field that was never saved comes back as BasePreference's
     * value for a missing key.
     */
    public Account getAccount() {
        Account account = new Account();
        account.setUid(getUid());
        account.setAppid(getAppid());
        account.setUsername(getUsername());
        account.setSessionId(getSessionId());
        account.setToken(getToken());
        account.setNickname(getNickname());
        account.setGender(getGender());
        account.setAvatar(getAvatar());
        account.setServer(getServer());
        account.setImserver(getImServer());
        return account;
    }

    private String PASSWORD = "password";
    /**
     * 设置密码
     *
     * @param password
     */
    public void setPassword(String password) {
        editString(PASSWORD, password);
    }

    /**
     * 获取密码
     *
     * @return
     */
    public String getPassword() {
        return getString(PASSWORD);
    }

    /**
     * Reads the mobile number and password before the clear and writes them back after it, so they
     * survive while uid, token, region and every other key are removed.
     */
    public void clean(){
        String moblie = getMoblie();
        String pwd = getPassword();
        // commit finishes the clear before the two kept values are rewritten.
        getEdit().clear().commit();
        setMoblie(moblie);
        setPassword(pwd);
    }

    private String ROTE = "rote";
    public void setRote(int value){
        editInt(ROTE,value);
    }
    public int getRote(){
        return getInt(ROTE);
    }

    private String MOBLIE = "moblie";
    public void setMoblie(String moblie){
        editString(MOBLIE,moblie);
    }
    public String getMoblie(){
        return getString(MOBLIE);
    }

    private String REGION_CODE = "region_code";
    /**
     * SharedPreferences cannot hold objects, so the region is kept as Gson JSON. A null region is
     * written as the text null, which reads back as null.
     */
    public void setRegionCode(RegionVo regionVo){
        editString(REGION_CODE,new Gson().toJson(regionVo));
    }
    public RegionVo getRegionCode(){
        String s = getString(REGION_CODE);
        // An absent or empty value returns null without calling Gson.
        return !TextUtils.isEmpty(s) ? new Gson().fromJson(s,RegionVo.class) : null;
    }

}
