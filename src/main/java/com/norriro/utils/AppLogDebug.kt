/*
 * Gives callers Log-style methods taking a nullable tag and message, with Throwable and
 * IOException overloads of e and d. printStackTrace writes the exception's trace to standard
 * error.
 */
package com.norriro.utils

import java.io.IOException

// Logging is disabled: apart from printStackTrace, these calls do nothing.
object AppLogDebug {
    fun i(tag: String?, msg: String?) {
    }

    fun e(tag: String?, msg: String?) {
    }

    fun e(tag: String?, msg: String?, e: Throwable) {
    }

    fun d(tag: String?, msg: String?) {
    }

    fun d(tag: String?, msg: String?, t: Throwable) {
    }

    fun v(tag: String?, msg: String?) {
    }

    fun w(tag: String?, msg: String?) {
    }

    fun e(tag: String?, msg: String?, e: IOException) {
    }

    fun printStackTrace(e: Exception) {
        e.printStackTrace()
    }
}
