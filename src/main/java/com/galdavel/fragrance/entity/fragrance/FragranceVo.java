/*
 * Turns an EquipmentVo into display rows of icon resource, label and value text for a device
 * detail list. getFragranceVos builds seven rows and getBleFragranceVos builds five, each in
 * insertion order. Both builders dereference the EquipmentVo without a null check, and labels come
 * from Utils.getString lookups.
 */
package com.galdavel.fragrance.entity.fragrance;

import com.ellelio.utils.TextUtils;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表类
 */
public class FragranceVo {
    /**
     * Drawable resource id, taken from R.mipmap in both builders.
     */
    private int icon;//图标
    private String config;//设备配置名称
    private String content;//设备配置情况

    public FragranceVo(int icon, String config, String content) {
        this.icon = icon;
        this.config = config;
        this.content = content;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static List<FragranceVo> getFragranceVos(EquipmentVo equipmentVo) {
        List<FragranceVo> list = new ArrayList<>();
        // The nickname is passed through unchanged, so a null nickname gives a null value.
        list.add(new FragranceVo(R.mipmap.ic_fragrance_nickname, Utils.getString(R.string.machine_name), equipmentVo.getNickname()));
        // Shows started when the timers list has at least one entry; a null or empty list shows
        // stopped.
        list.add(new FragranceVo(R.mipmap.ic_fragrance_timing, Utils.getString(R.string.timer), Utils.getString(equipmentVo.getTimers() != null && equipmentVo.getTimers().size() > 0 ?
                R.string.start : R.string.stop)
        ));
        list.add(new FragranceVo(R.mipmap.ic_fragrance_open_state, Utils.getString(R.string.running), Utils.getString(equipmentVo.isStatus() ? R.string.start : R.string.stop)));

        // Example: a level of 35 shows "35%", while 0 or a negative level shows the unnormal
        // string instead of a percentage.
        list.add(new FragranceVo(R.mipmap.ic_fragrance_liquid, Utils.getString(R.string.liquid_level), equipmentVo.getLiquidLevel() > 0 ? equipmentVo.getLiquidLevel() + "%" : Utils.getString(R.string.unnormal)));
        list.add(new FragranceVo(R.mipmap.ic_fragrance_concentration, Utils.getString(R.string.essential_oil), equipmentVo.getOilName()));
        // The long runTime is narrowed to int before Utils.getRunTime formats it.
        list.add(new FragranceVo(R.mipmap.ic_fragrance_working_hours, Utils.getString(R.string.operating_hours), Utils.getRunTime((int) equipmentVo.getRunTime())));
        list.add(new FragranceVo(R.mipmap.ic_fragrance_location, Utils.getString(R.string.equipment_location),
                TextUtils.isEmpty(equipmentVo.getAddress()) ? Utils.getString(R.string.enter) :
                        equipmentVo.getAddress()));
        return list;
    }

    public static List<FragranceVo> getBleFragranceVos(EquipmentVo equipmentVo) {
        List<FragranceVo> list = new ArrayList<>();
        // Here the nickname is the label and the modify string is the value, the reverse of the
        // first row in getFragranceVos.
        list.add(new FragranceVo(R.mipmap.ic_device_modify, equipmentVo.getNickname(), Utils.getString(R.string.modify)));
        list.add(new FragranceVo(R.mipmap.ic_fragrance_timing, Utils.getString(R.string.timer), Utils.getString(equipmentVo.getTimers() != null && equipmentVo.getTimers().size() > 0 ?
                R.string.start : R.string.stop)
        ));
        list.add(new FragranceVo(R.mipmap.ic_fragrance_open_state, Utils.getString(R.string.running), Utils.getString(equipmentVo.isStatus() ? R.string.start : R.string.stop)));
        // Fully qualified because the imported TextUtils is com.ellelio.utils.TextUtils; an empty
        // name shows not_set_up.
        list.add(new FragranceVo(R.mipmap.ic_fragrance_concentration, Utils.getString(R.string.essential_oil), android.text.TextUtils.isEmpty(equipmentVo.getOilName()) ? Utils.getString(R.string.not_set_up) :
                equipmentVo.getOilName()));
        // This is the same address fallback as in getFragranceVos; the liquid-level and
        // operating-hours rows are left out of this list.
        list.add(new FragranceVo(R.mipmap.ic_fragrance_location, Utils.getString(R.string.equipment_location),
                TextUtils.isEmpty(equipmentVo.getAddress()) ? Utils.getString(R.string.enter) :
                        equipmentVo.getAddress()));

        return list;
    }
}
