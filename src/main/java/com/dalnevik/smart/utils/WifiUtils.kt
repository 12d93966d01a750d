/*
 * Wi‑Fi helpers for Android. They strip quotes from SSIDs, read raw SSID octets from WifiInfo
 * through reflection, parse a colon‑separated BSSID into six bytes, and build a WifiConfiguration
 * for WEP, open or WPA networks. They also find a saved configuration by its unquoted SSID and
 * judge connectivity from the validated capability plus a shell ping. The object holds no state,
 * and each function works only on its arguments.
 */
package com.dalnevik.smart.utils

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.text.TextUtils
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object WifiUtils {

    fun getSsid(ssid: String): String {
        var result: String = ssid
        // Trims only when the value both starts and ends with a quote, so "\"Home\"" becomes
        // "Home" and plain Home stays unchanged.
        if (result.startsWith("\"") && result.endsWith("\"")) result = result.substring(1, result.length - 1)
        return result
    }

    fun getRawSsidBytesOrElse(info: WifiInfo?, orElse: ByteArray?): ByteArray? {
        // Returns orElse when info is null or the reflective read yields null.
        val wifiSsidBytes: ByteArray? = info?.let { getRawSsidBytes(it) }
        return wifiSsidBytes ?: orElse
    }

    private fun getRawSsidBytes(wifiInfo: WifiInfo): ByteArray? {
        try {
            // getWifiSsid and getOctets are looked up by name at runtime. A missing method, failed
            // access or failed invocation is caught and leads to a null result.
            val getWifiSsid: Method = wifiInfo.javaClass.getMethod("getWifiSsid")
            getWifiSsid.isAccessible = true
            val wifiSsid: Any? = getWifiSsid.invoke(wifiInfo)
            if (wifiSsid != null) {
                val getOctets: Method = wifiSsid.javaClass.getMethod("getOctets")
                getOctets.isAccessible = true
                val ssidBytes: Any? = getOctets.invoke(wifiSsid)
                return ssidBytes as ByteArray
            }
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        return null
    }

    fun convertBssid2Bytes(bssid: String): ByteArray? {
        val split: Array<String> =
            bssid.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Trailing empty parts are dropped first, so both "aa:bb:cc:dd:ee:ff" and
        // "aa:bb:cc:dd:ee:ff:" give six parts. Any other count throws.
        if (split.size != 6) throw IllegalArgumentException("Invalid bssid format")
        val bytes = ByteArray(split.size)
        for (i in split.indices) {
            // Each part is parsed as base 16 and then narrowed to a byte, so "ff" gives 255, which
            // becomes -1. A non‑hex part throws NumberFormatException.
            bytes[i] = Integer.valueOf(split[i], 16).toByte()
        }
        return bytes
    }

    fun getWifiConfiguration(ssid: String, password: String, enc: String): WifiConfiguration {
        val config = WifiConfiguration()
        // All bitsets are cleared so only the flags of the chosen scheme end up set.
        config.allowedAuthAlgorithms.clear()
        config.allowedGroupCiphers.clear()
        config.allowedKeyManagement.clear()
        config.allowedPairwiseCiphers.clear()
        config.allowedProtocols.clear()

        // The SSID is stored wrapped in quotes, the form that getSsid strips again.
        config.SSID = "\"$ssid\""
        // Any enc value other than these three leaves only the SSID set.
        when (enc) {
            "WEP" -> {
                config.wepKeys[0] = "\"$password\""
                config.wepTxKeyIndex = 0
                config.allowedKeyManagement[WifiConfiguration.KeyMgmt.NONE] = true
                config.allowedGroupCiphers[WifiConfiguration.GroupCipher.WEP40] = true
            }
            "OPEN" -> config.allowedKeyManagement[WifiConfiguration.KeyMgmt.NONE] = true
            "WPA" -> {
                config.preSharedKey = "\"$password\""
                config.hiddenSSID = true
                config.allowedAuthAlgorithms[WifiConfiguration.AuthAlgorithm.OPEN] = true
                // TKIP and CCMP are both allowed, for group and pairwise ciphers alike.
                config.allowedGroupCiphers[WifiConfiguration.GroupCipher.TKIP] = true
                config.allowedKeyManagement[WifiConfiguration.KeyMgmt.WPA_PSK] = true
                config.allowedPairwiseCiphers[WifiConfiguration.PairwiseCipher.TKIP] = true
                config.allowedGroupCiphers[WifiConfiguration.GroupCipher.CCMP] = true
                config.allowedPairwiseCiphers[WifiConfiguration.PairwiseCipher.CCMP] = true
                config.status = WifiConfiguration.Status.ENABLED
            }
        }
        return config
    }

    fun isExits(wifiManager: WifiManager, ssid: String): WifiConfiguration? {
        val existingConfigs: MutableList<WifiConfiguration>? = wifiManager.configuredNetworks
        if (existingConfigs != null && existingConfigs.size > 0) {
            for (existingConfig: WifiConfiguration in existingConfigs) {
                // Saved SSIDs are unquoted before comparing. The first match wins, and null is
                // returned when the list is null, empty or has no match.
                if (TextUtils.equals(getSsid(existingConfig.SSID), ssid)) {
                    return existingConfig
                }
            }
        }
        return null
    }

    fun isNetworkAvailable(manager: ConnectivityManager, cn: Boolean): Boolean {
        val cap: NetworkCapabilities? = manager.getNetworkCapabilities(manager.activeNetwork)
        // Null capabilities, for example when there is no active network, count as unavailable.
        val available: Boolean = cap?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
        println("available$available")
        // Because of short‑circuiting, ping runs only after the validated check passes.
        return available && ping(cn)
    }

    private fun ping(cn: Boolean): Boolean {
        try {
            val address = if (cn) "www.baidu.com" else "www.google.com"
            // waitFor blocks until the process exits. The command sends three probes within a
            // five‑second deadline, and exit status 0 counts as reachable, while any exception
            // gives false.
            val status = Runtime.getRuntime().exec("ping -c 3 -w 5 $address").waitFor()
            println("status:$status")
            return status == 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun isDisconnected(info: WifiInfo): Boolean {
        // A networkId of -1 or the placeholder SSID string both count as disconnected.
        return info.networkId == -1 || "<unknown ssid>" == info.ssid
    }

    fun is5G(info: WifiInfo): Boolean {
        val frequency: Int = info.frequency
        // The range is inclusive in MHz, so 5180 gives true and 2412 gives false.
        return frequency in 4901..5899
    }
}
