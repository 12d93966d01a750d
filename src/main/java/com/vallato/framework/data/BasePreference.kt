/*
 * Wraps one SharedPreferences file that the subclass chooses. Each setter is one call that commits
 * its change synchronously, and each getter has a fixed default.
 */
package com.vallato.framework.data

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences store: getPreferences gives the file; absent strings read as "", absent
 * numbers as 0 and absent booleans as false.
 */
abstract class BasePreference(context: Context) {
    /**
     * getPreferences runs from this constructor, before a subclass's own properties are
     * initialised, so an override must not read them.
     */
    @Suppress("LeakingThis")
    private val preferences: SharedPreferences = getPreferences(context)

    abstract fun getPreferences(context: Context?): SharedPreferences

    /**
     * Returns a new editor on each call. Nothing it holds is saved until the caller commits or
     * applies it.
     */
    fun getEdit(): SharedPreferences.Editor? = preferences.edit()

    fun editString(key: String?, value: String?) {
        preferences.edit().putString(key, value).commit()
    }

    fun getString(key: String?): String? = preferences.getString(key, "")

    fun editLong(key: String?, value: Long) {
        preferences.edit().putLong(key, value).commit()
    }

    fun getLong(key: String?, defValue: Long = 0L): Long = preferences.getLong(key, defValue)

    fun editBoolean(key: String?, value: Boolean) {
        preferences.edit().putBoolean(key, value).commit()
    }

    fun getBooleanFalse(key: String?): Boolean? = preferences.getBoolean(key, false)

    fun cleanTag(key: String?) {
        preferences.edit().remove(key).commit()
    }
}
