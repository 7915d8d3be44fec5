/*
 * Reads and writes typed values in one private SharedPreferences file named after this class's
 * canonical name. initialize() must run before with(), since each new helper opens the file
 * through the stored context while it is being constructed. Each helper holds one editor. The
 * write* methods stage and commit at once, while putString only stages a value until commit().
 * Reads always come from the stored file, so staged values are invisible to them.
 */
package com.norriro.utils

import android.content.Context
import android.content.SharedPreferences

class AppPrefsHelper {

    private val preference: SharedPreferences = getDefaultPreference()
    // One editor per helper, so that commit() writes what putString staged.
    private val editor: SharedPreferences.Editor = preference.edit()

    companion object {
        private const val DEFAULT_BOOLEAN_VALUE = false
        private const val DEFAULT_INT_VALUE = 0
        private val DEFAULT_STRING_VALUE: String? = null

        // Static and shared by every helper. If it is null, constructing a helper throws.
        private var context: Context? = null
        fun initialize(ctx: Context) {
            context = ctx
        }
        fun with(): AppPrefsHelper {
            return AppPrefsHelper()
        }
    }

    private fun getPrefEditor(): SharedPreferences.Editor {
        return editor
    }

    private fun getDefaultPreference(): SharedPreferences {
        return context!!.getSharedPreferences(this.javaClass.canonicalName, Context.MODE_PRIVATE)
    }

    fun writeString(key: String?, value: String?) {
        getPrefEditor().putString(key, value).commit()
    }

    /**
     * The value is staged only. It is written by a later commit(), any write* call or
     * clearPreference(key) on this same helper, and is lost if the helper is discarded first.
     */
    fun putString(key: String?, value: String?) {
        getPrefEditor().putString(key, value)
    }

    fun readString(key: String?): String? {
        return preference.getString(key, DEFAULT_STRING_VALUE)
    }

    fun readString(key: String?, def: String?): String? {
        return preference.getString(key, def)
    }

    fun writeInt(key: String?, value: Int) {
        getPrefEditor().putInt(key, value).commit()
    }

    fun writeLong(key: String?, value: Long) {
        getPrefEditor().putLong(key, value).commit()
    }

    fun writeFloat(key: String?, value: Float) {
        getPrefEditor().putFloat(key, value).commit()
    }

    fun readInt(key: String?): Int {
        return preference.getInt(key, DEFAULT_INT_VALUE)
    }

    fun readInt(key: String?, defValue: Int): Int {
        return preference.getInt(key, defValue)
    }

    fun readLong(key: String?): Long {
        return preference.getLong(key, 0L)
    }

    fun readLong(key: String?, defValue: Long): Long {
        return preference.getLong(key, defValue)
    }

    /**
     * An absent key reads as negative zero, -0F.
     */
    fun readFloat(key: String?): Float {
        return preference.getFloat(key, -0F)
    }

    /**
     * Uses a fresh editor with asynchronous apply(), so values staged by putString are not written
     * by this call.
     */
    fun remove(prefKey: String?) {
        preference.edit().remove(prefKey).apply()
    }

    fun writeBoolean(key: String?, value: Boolean) {
        getPrefEditor().putBoolean(key, value).commit()
    }

    /**
     * Commits once per key. An empty array writes nothing.
     */
    fun writeBoolean(keys: Array<String>, value: Boolean) {
        for (key in keys) {
            getPrefEditor().putBoolean(key, value).commit()
        }
    }

    fun readBoolean(key: String?): Boolean {
        return preference.getBoolean(key, DEFAULT_BOOLEAN_VALUE)
    }

    fun readBoolean(key: String?, defValue: Boolean): Boolean {
        return preference.getBoolean(key, defValue)
    }

    /**
     * Each pass overwrites rs, so the result is the last key's value. An empty array gives false.
     */
    fun readBoolean(keys: Array<String>): Boolean {
        var rs = false
        for (key in keys) {
            rs = preference.getBoolean(key, DEFAULT_BOOLEAN_VALUE)
        }
        return rs
    }

    /**
     * Returns the stored value of whatever type it has, or null when the key is absent.
     */
    fun readAll(key: String?): Any? {
        return preference.all[key]
    }

    fun commit() {
        getPrefEditor().commit()
    }

    fun clearPreference() {
        preference.edit().clear().apply()
    }

    fun clearPreference(key: String?) {
        getPrefEditor().remove(key).apply()
    }
}
