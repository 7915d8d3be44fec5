/*
 * Immutable pair of a reward's nullable name and integer amount.
 */
package com.garlevan.adsmanager.util

data class RewardItem(val name: String?, val amount: Int)
