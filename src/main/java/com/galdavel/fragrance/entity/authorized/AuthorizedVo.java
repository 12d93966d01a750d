/*
 * Plain holder for one authorization record: an id, three long time values, two Account references
 * and the EquipmentVo named amos. It has no logic; every member is a bare getter or setter, and
 * all references start null.
 */
package com.galdavel.fragrance.entity.authorized;

import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.entity.user.Account;

/**
 * 被授权人 Or 授权人的数Vo
 */
public class AuthorizedVo {
    private int nid;//编号
    /**
     * The three times are stored as raw long values; no unit or conversion is applied here.
     */
    private long authorizationTime;//授权时间
    private long removeAuthorizationTime;//解除授权时间
    private long effectiveTime;//有效时间
    private Account user;
    private Account oUser;
    private EquipmentVo amos;

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public long getAuthorizationTime() {
        return authorizationTime;
    }

    public void setAuthorizationTime(long authorizationTime) {
        this.authorizationTime = authorizationTime;
    }

    public long getRemoveAuthorizationTime() {
        return removeAuthorizationTime;
    }

    public void setRemoveAuthorizationTime(long removeAuthorizationTime) {
        this.removeAuthorizationTime = removeAuthorizationTime;
    }

    public long getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(long effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public Account getUser() {
        return user;
    }

    public void setUser(Account user) {
        this.user = user;
    }

    /**
     * The accessor names getoUser and setoUser keep the lowercase o of the oUser field.
     */
    public Account getoUser() {
        return oUser;
    }

    public void setoUser(Account oUser) {
        this.oUser = oUser;
    }

    public EquipmentVo getAmos() {
        return amos;
    }

    public void setAmos(EquipmentVo amos) {
        this.amos = amos;
    }
}
