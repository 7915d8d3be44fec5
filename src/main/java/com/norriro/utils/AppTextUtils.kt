/*
 * Checks strings for blankness, treating the literal text "null" in any letter case as empty. Also
 * tests e-mail addresses against a fixed pattern.
 */
package com.norriro.utils

import android.text.TextUtils

import java.util.regex.Matcher
import java.util.regex.Pattern

object AppTextUtils {
    /**
     * True for null, "", whitespace-only text such as "  ", and "null" or "NULL". isNotEmpty gives
     * the opposite answer for every input.
     */
    fun isEmpty(text: String?): Boolean {
        return text.isNullOrEmpty()
                || text.toString().isBlank()
                || text?.isBlank() == true
                || text?.isNullOrBlank() == true
                || text.toString().isEmpty()
                || text.toString().equals("null", true)
    }

    fun isNotEmpty(text: String?): Boolean {
        return text != null
                && !TextUtils.isEmpty(text)
                && text.toString().isNotEmpty()
                && text.toString().isNotBlank()
                && !text.toString().equals("null", true)
    }

    fun isEmailValidate(email:String?):Boolean{
        return emailValidator(email)
    }
    private fun emailValidator(email: String?): Boolean {
        val pattern: Pattern
        val matcher: Matcher
        val emailPattern = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$"
        pattern = Pattern.compile(emailPattern)
        // A null email becomes "null", which has no @ and fails.
        matcher = pattern.matcher(email.toString())
        return matcher.matches()
    }
}
