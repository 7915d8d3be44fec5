package com.garlevan.adsmanager.ironsource.listener

/**
 * All methods default to no-ops, so a listener handles only the events it cares about. Load and
 * show failures pass a nullable error message.
 */
interface IronSourceInterstitialListener {

    /**
     * Invoked when the interstitial ad failed to load.
     */
    fun onInterstitialAdLoadFailed(error: String?) {}

    /**
     * Invoked when the interstitial ad was loaded successfully.
     */
    fun onInterstitialAdReady() {}

    /**
     * Invoked when the interstitial ad failed to show
     */
    fun onInterstitialAdShowFailed(error: String?) {}

    /**
     * Invoked when the interstitial ad has been clicked.
     */
    fun onInterstitialAdClicked() {}

    /**
     * Invoked when the interstitial ad opened.
     */
    fun onInterstitialAdOpened() {}

    /**
     * Invoked when the interstitial ad closed.
     */
    fun onInterstitialAdClosed() {}

    /**
     * Invoked when the interstitial ad was shown successfully.
     */
    fun onInterstitialAdShowSucceeded() {}
}
