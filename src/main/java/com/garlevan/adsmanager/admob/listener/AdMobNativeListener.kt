package com.garlevan.adsmanager.admob.listener

/**
 * Abstract base class for receiving notifications that indicate whether the ad was loaded
 * successfully.
 */
abstract class AdMobNativeListener {

    /** Called when an ad was preparing to load. */
    open fun onAdPrepare() {}

    /** Called when an ad was loaded successfully. */
    open fun onAdLoaded() {}

    /**
     * Called when an ad request failed.
     *
     * @param error error message
     */
    open fun onAdFailedToLoad(error: String) {}

    /**
     * Called when an impression is recorded for the native ad. Every callback here is an empty
     * default, so subclasses override only what they need.
     */
    open fun onAdImpression() {}

    /**
     * Called when the native ad is clicked.
     */
    open fun onAdClicked() {}

    /** Called when an ad successfully opened. */
    open fun onAdOpened() {}

    /** Called when an ad left application. */
    open fun onAdLeftApplication() {}

    /** Called when an ad was closed. */
    open fun onAdClosed() {}
}
