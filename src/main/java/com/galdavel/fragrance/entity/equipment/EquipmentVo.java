/*
 * Serializable record of one device's state: identity, connection flags, location, liquid level,
 * run and pause times, timers, owner and network settings. The long constructor fills every field
 * except type, timers and owner, which only their setters assign, while the no-argument
 * constructor leaves all defaults. FragranceVo reads this object to build its display rows, so
 * field meanings such as a non-positive liquid level or an empty timers list matter there. Each
 * boolean field has both an isX and a getX accessor that return the same field.
 */
package com.galdavel.fragrance.entity.equipment;

import com.galdavel.fragrance.entity.fragrance.FragranceTimeVo;
import com.galdavel.fragrance.entity.fragrance.FragranceTypeVo;

import java.io.Serializable;
import java.util.List;

/**
 * 设备实体
 */
public class EquipmentVo implements Serializable {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private long nid;//设备Id
    private boolean online;//是否在线
    private String mac;//设备地址
    private float longtitude;//经度
    private float latitude;//纬度
    private int thickness;//散发浓度
    /**
     * FragranceVo shows values above zero as a percentage, and zero or below as an abnormal-level
     * label.
     */
    private int liquidLevel;//液位
    /**
     * An empty or null address makes both FragranceVo builders show an enter prompt instead.
     */
    private String address;//所在地址
    private boolean onInternet;//是否联网
    private long startUpTime;//开机时间
    /**
     * Drives the running row in FragranceVo: true shows the started label and false the stopped
     * one.
     */
    private boolean status;//是否开启
    private FragranceTypeVo type;//设备类型
    /**
     * Shown as-is by both FragranceVo builders, null included.
     */
    private String nickname;//设备昵称
    private String avator;//设备图标
    private String userName;
    /**
     * Stored as long, but FragranceVo casts it to int before formatting, so values beyond
     * Integer.MAX_VALUE wrap.
     */
    private long runTime;//运行时长
    /**
     * A null list and an empty list both make FragranceVo show the timer as stopped; any entry
     * shows it as started.
     */
    private List<FragranceTimeVo> timers;//设备定时
    private int run;//运行时长
    private int suspend;//暂停时长

    private OwnerVo owner;
    private long atomizeTime;
    private boolean select;//是否被用户选择
    /**
     * getBleFragranceVos shows a not-set-up label when this is empty or null; getFragranceVos
     * passes it through unchanged.
     */
    private String oilName;//精油名称
    private int netMode;//配网模式
    private int signalStrength;//信号强度

    private boolean summerTime;//是否开启了夏令时
    private String masterSecret;


    /**
     * Parameter order differs from field order. The order here is nickname, userName, then avator,
     * and atomizeTime comes right after runTime, ahead of run and suspend. Positional callers must
     * follow this list, not the field list.
     */
    public EquipmentVo(long nid, boolean online, String mac, float longtitude, float latitude, int thickness,
                       int liquidLevel, String address, boolean onInternet, long startUpTime, boolean status,
                       String nickname, String userName, String avator, long runTime, long atomizeTime, int run,
                       int suspend, boolean select, String oilName, int netMode, int signalStrength,
                       boolean summerTime, String masterSecret) {
        this.nid = nid;
        this.online = online;
        this.mac = mac;
        this.longtitude = longtitude;
        this.latitude = latitude;
        this.thickness = thickness;
        this.liquidLevel = liquidLevel;
        this.address = address;
        this.onInternet = onInternet;
        this.startUpTime = startUpTime;
        this.status = status;

        this.nickname = nickname;
        this.userName = userName;
        this.avator = avator;
        this.runTime = runTime;
        this.atomizeTime = atomizeTime;
        this.run = run;
        this.suspend = suspend;

        this.select = select;
        this.oilName = oilName;
        this.netMode = netMode;
        this.signalStrength = signalStrength;
        this.summerTime = summerTime;
        this.masterSecret = masterSecret;
    }

    /**
     * Leaves every field at its Java default: zero, false or null.
     */
    public EquipmentVo() {
    }

    public long getNid() {
        return nid;
    }

    public void setNid(long nid) {
        this.nid = nid;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public float getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(float longtitude) {
        this.longtitude = longtitude;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public int getThickness() {
        return thickness;
    }

    public void setThickness(int thickness) {
        this.thickness = thickness;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isOnInternet() {
        return onInternet;
    }

    public void setOnInternet(boolean onInternet) {
        this.onInternet = onInternet;
    }

    public long getStartUpTime() {
        return startUpTime;
    }

    public void setStartUpTime(long startUpTime) {
        this.startUpTime = startUpTime;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public FragranceTypeVo getType() {
        return type;
    }

    public void setType(FragranceTypeVo type) {
        this.type = type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public long getRunTime() {
        return runTime;
    }

    public void setRunTime(long runTime) {
        this.runTime = runTime;
    }

    public List<FragranceTimeVo> getTimers() {
        return timers;
    }

    public void setTimers(List<FragranceTimeVo> timers) {
        // Stores the given list itself rather than a copy, so later changes to that list are
        // visible here.
        this.timers = timers;
    }

    public int getRun() {
        return run;
    }

    public void setRun(int run) {
        this.run = run;
    }

    public int getSuspend() {
        return suspend;
    }

    public void setSuspend(int suspend) {
        this.suspend = suspend;
    }

    public int getLiquidLevel() {
        return liquidLevel;
    }

    public void setLiquidLevel(int liquidLevel) {
        this.liquidLevel = liquidLevel;
    }

    public OwnerVo getOwner() {
        return owner;
    }

    public void setOwner(OwnerVo owner) {
        this.owner = owner;
    }

    public long getAtomizeTime() {
        return atomizeTime;
    }

    public void setAtomizeTime(long atomizeTime) {
        this.atomizeTime = atomizeTime;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getOilName() {
        return oilName;
    }

    public void setOilName(String oilName) {
        this.oilName = oilName;
    }

    public int getNetMode() {
        return netMode;
    }

    public void setNetMode(int netMode) {
        this.netMode = netMode;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public boolean isSummerTime() {
        return summerTime;
    }

    public void setSummerTime(boolean summerTime) {
        this.summerTime = summerTime;
    }

    public String getMasterSecret() {
        return masterSecret;
    }

    public void setMasterSecret(String masterSecret) {
        this.masterSecret = masterSecret;
    }

    /**
     * getOnline, getOnInternet, getStatus, getSelect and getSummerTime duplicate the isX accessors
     * above and read the same fields.
     */
    public boolean getOnline() {
        return online;
    }

    public boolean getOnInternet() {
        return onInternet;
    }

    public boolean getStatus() {
        return status;
    }

    public boolean getSelect() {
        return select;
    }

    public boolean getSummerTime() {
        return summerTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
