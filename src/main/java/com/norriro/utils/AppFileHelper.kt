/*
 * Provides two stateless helpers: one turns a File into a content Uri through the app's
 * FileProvider, and the other upper-cases a string's first character.
 */
package com.norriro.utils

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File

object AppFileHelper {

    /**
     * The authority is the package name plus ".provider", so the manifest's provider must declare
     * exactly that authority; a null context or file throws NullPointerException.
     */
    fun getUriForFile(context: Context?, file: File?): Uri {
        // Builds a content:// uri for the file through this app's FileProvider
        return FileProvider.getUriForFile(context!!, context.packageName + ".provider", file!!);
    }

    /**
     * Null or empty input gives "". Otherwise only the first character changes, so "abc" becomes
     * "Abc" and "aBC" becomes "ABC".
     */
    fun capitalize(str: String?): String {
        if (str != null && str.isNotEmpty()) {
            val first = str[0]
            if (Character.isUpperCase(first)) return str
            return Character.toUpperCase(first).toString() + str.substring(1)
        }
        return ""
    }
}
