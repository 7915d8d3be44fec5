/*
 * Rewarded ad callback interface; all six methods default to no-ops, including video completed and
 * closed.
 */
package com.garlevan.adsmanager.fan.listener

interface FanRewardedAdListener {
    fun onError(adError: String) {
    }

    fun onAdLoaded() {
    }

    fun onAdClicked() {
    }

    fun onLoggingImpression() {
    }

    fun onRewardedVideoCompleted() {
    }

    fun onRewardedVideoClosed() {
    }
}
