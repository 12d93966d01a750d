package com.galdavel.fragrance.app

import cn.jpush.android.api.JPushInterface
import com.vallato.framework.app.FrameworkApplication
import com.galdavel.fragrance.bean.user.UserVo
import com.galdavel.fragrance.db.gen.DaoMaster
import com.galdavel.fragrance.db.gen.DaoSession
import com.galdavel.fragrance.db.helper.HMROpenHelper
import com.galdavel.fragrance.preference.UserPreferences
import com.galdavel.fragrance.request.basic.DomainReq
import com.dalnevik.commons.utils.CountryUtils

/**
 * The program's application: its preferences, the server's domain for the user's country (kept in
 * the preference "DOMAIN"), the greenDAO database "fragrance-db" and, once the privacy agreement is
 * accepted, JPush.
 */
open class AppApplication : FrameworkApplication() {

    lateinit var preferences: UserPreferences
    lateinit var daoSession: DaoSession

    /** Set when the server reports a newer version than the installed one. */
    var isVersionRenew = false

    var user: UserVo?
        get() = preferences.user
        set(value) { if (value == null) preferences.clean() else preferences.saveUser(value) }

    val uid: Long
        get() = user?.uid ?: 0L

    override fun onCreate() {
        super.onCreate()
        instance = this
        preferences = UserPreferences(this)
        CountryUtils.get().domain(DomainReq(), preferences)
        daoSession = DaoMaster(HMROpenHelper(this, "fragrance-db", null).writableDatabase).newSession()
        if (preferences.isPrivacy) privacy()
    }

    /**
     * Starts the SDKs that may only run after the user accepted the privacy agreement.
     */
    fun privacy() {
        JPushInterface.setDebugMode(true)
        JPushInterface.init(this)
    }

    override fun cleanPreference() {
        preferences.clean()
    }

    companion object {
        private lateinit var instance: AppApplication

        fun get(): AppApplication = instance
    }
}
