package com.norriro.utils

import android.content.Context
import android.os.Build
import android.view.View
import java.security.MessageDigest

/**
 * Small helpers shared by the libraries and the app.
 */
object AppUtils {

    /**
     * Sets the font resource on every TextView under v; the walk itself is AppFontUtil's.
     */
    fun deepChangeTextColor(context: Context?, v: View?, font: Int) {
        AppFontUtil.overrideFonts(context, v, font)
    }

    /**
     * Lower-case hex MD5 of the text; a null text hashes as "".
     */
    fun md5(s: String?): String {
        val digest = MessageDigest.getInstance("MD5").digest((s ?: "").toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }

    fun isLmpOrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

    fun isLmpMR1(): Boolean = Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1
}
