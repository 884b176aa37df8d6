/*
 * Wraps a SharedPreferences instance a and forwards every read, lookup and listener registration
 * to it unchanged, returning exactly what a returns. Only edit differs: it takes a's editor and
 * hands it back inside f_2, so all writes made through this wrapper go through that type.
 */
package com.chibatching.kotpref

import android.content.SharedPreferences

class g_2(@JvmField val a: SharedPreferences) : SharedPreferences {

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        a.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun getAll(): MutableMap<String, *> = a.all

    override fun getBoolean(key: String?, defValue: Boolean) = a.getBoolean(key, defValue)

    /**
     * Keys and defaults pass through as given, so a missing key yields defValues, which may itself
     * be null.
     */
    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? =
            a.getStringSet(key, defValues)

    override fun contains(key: String?) = a.contains(key)

    override fun getInt(key: String?, defValue: Int) = a.getInt(key, defValue)

    override fun getFloat(key: String?, defValue: Float) = a.getFloat(key, defValue)

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        a.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * A new f_2 is built on each call around a fresh editor from a; nothing is cached between
     * calls.
     */
    override fun edit(): SharedPreferences.Editor {
        return f_2(a.edit())
    }

    override fun getLong(key: String?, defValue: Long) = a.getLong(key, defValue)

    override fun getString(key: String?, defValue: String?): String? =
            a.getString(key, defValue)
}
