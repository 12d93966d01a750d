/*
 * Serializable holder for one provisioning run: the device hotspot's name and password, the
 * phone's Wi-Fi name, BSSID and password, the server domain and the country. Each constructor
 * fills the hotspot side, the Wi-Fi side through setWifiInfo, or both. ApSocket reads ssid,
 * password, domain and country, and the byte getters encode fields for sending.
 */
package com.dalnevik.smart.bean

import android.net.wifi.WifiInfo
import com.dalnevik.smart.utils.WifiUtils
import java.io.Serializable

class SmartVo : Serializable {
    //设备热点
    var apSsid = ""
    var apPassword = ""

    //手机wifi
    var ssid = ""
    var password = ""

    var domain = ""

    var bssid: String? = null
    var country = ""
    var info: WifiInfo? = null
    var manual = false

    /**
     * Hotspot-only: the Wi-Fi fields stay empty and info stays null.
     */
    constructor(apSsid: String, apPassword: String, country: String) {
        this.apSsid = apSsid
        this.apPassword = apPassword
        domain = ""
        this.country = country
    }

    constructor(apSsid: String, apPassword: String, country: String, manual: Boolean) {
        this.apSsid = apSsid
        this.apPassword = apPassword
        domain = ""
        this.country = country
        this.manual = manual
    }

    constructor(info: WifiInfo, password: String, apSsid: String, apPassword: String, domain: String, country: String) {
        this.apSsid = apSsid
        this.apPassword = apPassword
        this.setWifiInfo(info, password, domain)
        this.country = country
    }


    constructor(info: WifiInfo, password: String, domain: String) {
        this.setWifiInfo(info, password, domain)
    }

    /**
     * Stores info, takes the name through WifiUtils.getSsid and the BSSID from it, and replaces
     * any earlier domain.
     */
    fun setWifiInfo(info: WifiInfo, password: String, domain: String) {
        this.info = info
        ssid = WifiUtils.getSsid(info.ssid).toString()
        bssid = info.bssid
        this.password = password
        this.domain = domain
    }

    fun setServers() {

    }

    val ssidBytes: ByteArray
        get() = WifiUtils.getRawSsidBytesOrElse(info, ssid.toByteArray())!!

    val passwordBytes: ByteArray
        get() = password.toByteArray()

    val bssidBytes: ByteArray?
        get() = if (bssid == null) null else WifiUtils.convertBssid2Bytes(bssid!!)

    val domainBytes: ByteArray
        get() = domain.toByteArray()
}
