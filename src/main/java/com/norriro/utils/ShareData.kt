/*
 * Groups the e-mail, app name, label, body and via text used for sharing into one value.
 */
package com.norriro.utils

data class ShareData(
    val email: String,
    val appName: String,
    val label: String,
    val body: String,
    val via: String
)
