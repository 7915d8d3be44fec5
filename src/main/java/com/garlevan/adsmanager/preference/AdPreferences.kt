/*
 * Keeps per-key ad counts and one interval in a private SharedPreferences file, opened lazily on
 * first use.
 */
package com.garlevan.adsmanager.preference

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class AdPreferences(val context: Context) {

    companion object {
        /**
         * Builds a new instance each call, so the lazy handle is not shared.
         */
        fun get(context: Context) = AdPreferences(context)
    }

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("ad_count_pref", Context.MODE_PRIVATE)
    }

    /**
     * Shares the file with the counts, so setAdCount with this key overwrites the interval.
     */
    private val mIntervalKey = "interval_key"

    fun setAdCount(key: String?, value: Int) {
        preferences.edit {
            putInt(key, value)
        }
    }

    fun getAdCount(key: String?): Int {
        // Keys never written read as 1; getAdInterval uses the same default.
        return preferences.getInt(key, 1)
    }

    fun setAdInterval(value: Int) {
        preferences.edit {
            putInt(mIntervalKey, value)
        }
    }

    fun getAdInterval(): Int {
        return preferences.getInt(mIntervalKey, 1)
    }
}
