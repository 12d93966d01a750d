/*
 * Wraps the SharedPreferences that a subclass returns from getPreferences. That method is called
 * from this constructor, before the subclass's own fields are initialised, so it must not rely on
 * them. Each edit method writes one key and commits it synchronously. The getters return fixed
 * defaults for missing keys.
 */
package com.ellelio.data.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences store: getPreferences gives the file; absent strings read as "", absent
 * numbers as 0 and absent booleans as false.
 */
public abstract class BasePreference {
    private final SharedPreferences preferences;

    public BasePreference(Context context) {
        preferences = getPreferences(context);
    }

    public abstract SharedPreferences getPreferences(Context context);

    /**
     * Returns a fresh editor that the caller must commit or apply itself, unlike the single-key
     * methods here.
     */
    public SharedPreferences.Editor getEdit() {
        return preferences.edit();
    }

    public void editString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void editLong(String key, long value) {
        preferences.edit().putLong(key, value).commit();
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public void editInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void cleanTag(String key) {
        preferences.edit().remove(key).commit();
    }
}
