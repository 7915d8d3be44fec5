package com.garlevan.adsmanager.admob.listener

/**
 * Abstract base class for receiving notifications that indicate whether the ad was loaded
 * successfully.
 */
abstract class AdMobInterstitialLoadCallback {

    /** Called when an ad is successfully loaded. */
    open fun onAdLoaded() {}

    /**
     * Called when an ad request failed.
     *
     * @param error error message
     */
    open fun onAdFailedToLoad(error: String) {}

    /** Called when ad is dismissed. */
    open fun onAdDismissedFullScreenContent() {}


    /** Called when the ad failed to show full screen content. */
    open fun onAdFailedToShowFullScreenContent(error: String) {}

    /**
     * Called when the ad impression has been recorded. An impression is recorded whenever
     * 1) the onAdImpression() event is fired for a banner ad, 2) for a full-screen ad such as an
     * interstitial, native/interstitial, or rewarded video, when it is shown.
     */
    open fun onAdImpression() {}

    /** Called when ad is shown. */
    open fun onAdShowedFullScreenContent() {}
}
