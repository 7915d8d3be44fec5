/*
 * Holds a reward's amount and its type label as plain values.
 */
package com.garlevan.adsmanager.admob.enums

data class RewardAdItem(
    val amount: Int,
    val type: String,
)
