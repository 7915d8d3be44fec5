package com.garlevan.adsmanager.ironsource.listener

/**
 * Every callback has an empty default body, so implementers override only the banner events they
 * need. The load-failure error may be null.
 */
interface IronSourceBannerListener {

    /**
     * Triggered when the ironSource ad banner has successfully loaded
     */
    fun onBannerAdLoaded() {}

    /**
     * Triggered when the ironSource ad banner has failed to load
     */
    fun onBannerAdLoadFailed(error: String?) {}

    /**
     * Triggered when the ironSource ad view has been clicked.
     */
    fun onBannerAdClicked() {}

    /**
     * Triggered when the full screen content is presented.
     */
    fun onBannerAdScreenPresented() {}

    /**
     * Triggered when the full screen content is dismissed, referring back to the application.
     */
    fun onBannerAdScreenDismissed() {}

    /**
     * Triggered when the user leaves the application after
     * clicking on an ad.
     */
    fun onBannerAdLeftApplication() {}

}
