/*
 * Reads and writes integer counts by key in a private SharedPreferences file; both calls throw if
 * context is null.
 */
package com.garlevan.adsmanager.ironsource.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class IronSourcePreferences(var context: Context?) {

    private val prefKey: String = "ironsource_ad_count_pref"
    var preferences: SharedPreferences? = null

    fun setAdCountPref(key: String?, value: Int) {
        // Stores the handle in preferences, though getAdCountPref reopens the file itself.
        preferences = context!!.getSharedPreferences(prefKey, Context.MODE_PRIVATE)
        preferences!!.edit {
            putInt(key, value)
        }
    }

    fun getAdCountPref(key: String?): Int {
        // Keys never written read as 1, not 0.
        return context!!.getSharedPreferences(prefKey, Context.MODE_PRIVATE).getInt(key, 1)
    }

}
