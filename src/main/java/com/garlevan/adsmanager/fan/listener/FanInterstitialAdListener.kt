/*
 * Interstitial callback interface; every method has an empty default body, including the displayed
 * and dismissed events.
 */
package com.garlevan.adsmanager.fan.listener

interface FanInterstitialAdListener {
    fun onError(adError: String) {
    }

    fun onAdLoaded() {
    }

    fun onAdClicked() {
    }

    fun onLoggingImpression() {
    }

    fun onInterstitialDisplayed() {
    }

    fun onInterstitialDismissed() {
    }

}
