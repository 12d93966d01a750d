package com.galdavel.fragrance.preference

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.vallato.framework.data.BasePreference
import com.vallato.framework.utils.AppUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galdavel.fragrance.bean.user.UserVo
import com.dalnevik.commons.bean.DomainVo

/**
 * All keys share one private "user" file, so keys must not collide.
 */
class UserPreferences(context: Context) : BasePreference(context) {
    private val USERNAME = "username"
    private val PASSWORD = "password_"
    private val AREA_CODE = "area_code"
    private val USER_JSON = "user_json"
    private val ROTE = "rote"
    private val APP_CODE = "app_code"
    private val LANGUAGE = "language"
    private val BLUETOOTH_PASSWORD = "bluetooth_password"
    private val DEVICE_TYPE_LIST = "device_type_list"
    private val WIFI_PASSWORD = "wifi_password_"
    private val DOMAIN_JSON = "domain_json"
    private val WELCOME = "welcome"
    private val MESSAGE_UNREAD_COUNT = "message_unread_count_"
    override fun getPreferences(context: Context?): SharedPreferences {
        return context!!.getSharedPreferences("user", Context.MODE_PRIVATE)
    }

    var username: String?
        get() = getString(USERNAME)
        set(username) {
            editString(USERNAME, username)
        }

    // The key includes the current username, e.g. "password_alice", so set the username first;
    // a null username gives "password_null".
    var password: String?
        get() = getString(PASSWORD + username)
        set(password) {
            editString(PASSWORD + username, password)
        }

    /*******
     * 获取区号
     */
    fun getAreaCode(): String? {
        return getString(AREA_CODE)
    }

    /*******
     * 保持user
     *
     * @param userVo
     */
    fun saveUser(userVo: UserVo) {
        // Stores the username before the JSON, so per-user password keys follow this user.
        username = userVo.username
        editString(USER_JSON, Gson().toJson(userVo))
    }

    /*******
     * 获取user
     */
    val user: UserVo? get() {
        if (TextUtils.isEmpty(getString(USER_JSON))) {
            // With no JSON stored, rebuilds the user from the separate keys and only keeps it when
            // uid is above zero.
            val account: UserVo? = this.account
            if (account != null && account.uid > 0) {
                saveUser(account)
                return account
            }
            return null
        }
        return Gson().fromJson(getString(USER_JSON), object : TypeToken<UserVo?>() {}.type)
    }

    /******
     * 清除登录态
     */
    fun clean() {
        val edit = this.edit
        // Also drops "uid" so getUser cannot rebuild the session from the separate keys;
        // passwords, privacy and alert times stay.
        edit!!.remove(USER_JSON).remove("uid").remove("username").commit()
    }

    fun setLanguage(language: String?) {
        editString(LANGUAGE, language)
    }

    fun getLanguage(): String {
        var language: String? = getString(LANGUAGE)
        if (TextUtils.isEmpty(language)) {
            language = AppUtils.language
            // Caches the device language on first read; later system changes are ignored until
            // setLanguage.
            run { setLanguage(language) }
        }
        return language!!
    }

    /*******
     * 设置appcode
     *
     * @param appCode
     */
    fun setAppCode(appCode: String?) {
        editString(APP_CODE, appCode)
    }

    fun getAppCode(): String? {
        return getString(APP_CODE)
    }

    /******
     * 存储蓝牙密码
     *
     * @param mac
     * @param password
     */
    fun setBluetoothPassword(mac: String?, password: String?) {
        // The MAC itself is the key, with no prefix.
        editString(mac, password)
    }

    fun getBluetoothPassword(mac: String?): String? {
        return getString(mac)
    }

    fun setWifiPassword(ssid: String, password: String) {
        editString(WIFI_PASSWORD + ssid, password)
    }

    fun getWifiPassword(ssid: String): String? {
        return getString(WIFI_PASSWORD + ssid)
    }

    /*******
     * 保存domain
     * @param domain
     */
    fun setDomain(domain: DomainVo?) {
        if (domain != null) {
            editString(DOMAIN_JSON, Gson().toJson(domain))
        } else {
            // Null stores the JSON text "" (two quote characters), not an empty value;
            // removeDomain deletes the key instead.
            editString(DOMAIN_JSON, Gson().toJson(""))
        }
    }

    /***
     * 获取domain
     */
    fun getDomain(): String? {
        return getString(DOMAIN_JSON)
    }
    fun removeDomain() {
        cleanTag(DOMAIN_JSON)
    }
    /**
     * 获取domainvo
     */
    fun getDomainVo(): DomainVo {
        val string = getString(DOMAIN_JSON)
        var domainVo: DomainVo? = null
        try {
            if (!TextUtils.isEmpty(string)) {
                domainVo =
                    Gson().fromJson(getString(DOMAIN_JSON), object : TypeToken<DomainVo?>() {}.type)
            }
        } catch (e: Exception) {
            // Never returns null: a missing, empty or unparsable domain ends in a
            // NullPointerException.
            null!!
        }

        return domainVo!!
    }

    /******
     * 取出保存的account
     */
    private val account: UserVo?
        private get() {
            val vo = UserVo()
            vo.uid = getLong("uid")
            vo.appid = getLong("appid")
            vo.username = getString("username")!!
            vo.sessionId = getString("sessionId")
            vo.token = getString("token")
            vo.nickname = getString("nickname")!!
            vo.gender = getString("gender")
            vo.avatar = getString("avatar")!!
            vo.server = getString("server")
            vo.imserver = getString("imserver")
            vo.timezone = getString("timezone")
            vo.timezone2 = getString("timezone2")
            vo.region = getString("region")

            return vo
        }

    // Keyed per uid, e.g. uid 42 gives "ALERT_TIME_42"; needs a stored user. Reads 0 when this
    // user has no alert time yet.
    var alertTime: Long
        get() = getLong("ALERT_TIME_" + user!!.uid, 0)
        set(time) {
            editLong("ALERT_TIME_" + user!!.uid, time)
        }


    /**
     * Not removed by clean, so the privacy choice survives logout.
     */
    var isPrivacy: Boolean
        get() = getBooleanFalse("PRIVACY")!!
        set(privacy) {
            editBoolean("PRIVACY", privacy)
        }
}
