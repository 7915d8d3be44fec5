package com.garlevan.adsmanager.admob.listener

/**
 * Abstract base class for receiving notifications that indicate whether the ad was loaded
 * successfully.
 */
abstract class AdMobViewLoadCallback {

    /** Called when an ad was successfully loaded. */
    open fun onAdLoaded() {}

    /**
     * Called when an ad request failed.
     *
     * @param error error message
     */
    open fun onAdFailedToLoad(error: String) {}

    /** Called when an ad successfully clicked. */
    open fun onAdClicked() {}

    /** Called when an ad successfully impressions. */
    open fun onAdImpression() {}

    /** Called when an ad successfully opened. */
    open fun onAdOpened() {}

    /** Called when an ad was closed. */
    open fun onAdClosed() {}
}
