package com.garlevan.adsmanager.listener

/**
 * Show-time hooks, kept apart from AdCallback and its load events. Every method is an optional
 * no-op, so subclasses override only the events they handle.
 */
abstract class AdShowFullscreenCallback {
    /**
     * Called when the ad showed the full screen content.
     */
    open fun onAdShowedFullScreenContent() {}

    /**
     * Called when there is no network connection.
     */
    open fun onAdNoConnection(message:String?) {}

    /**
     * Called when an impression is recorded for an ad.
     */
    open fun onAdImpression() {}

    /**
     * Called on Ad Dismiss
     */
    open fun onAdDismissedFullScreenContent() {}

    /**
     * Called on Ad Fail
     */
    open fun onAdFailedToShowFullScreenContent(error:String?) {}

    /**
     * Called when a click is recorded for an ad.
     */
    open fun onAdClicked() {}

    /**
     * Called when the ad video ends, telling whether it was watched to the end.
     */
    open fun onAdVideoEnded(fullyWatched:Boolean) {}

}
