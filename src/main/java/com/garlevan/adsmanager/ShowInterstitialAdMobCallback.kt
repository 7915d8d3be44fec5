/*
 * Adapts AdMob interstitial events to an optional AdShowFullscreenCallback. Each override runs the
 * superclass handler first, then forwards show, dismiss and show-failure events when a listener is
 * set. Load events go only to the superclass, so the listener hears nothing about loading.
 */
package com.garlevan.adsmanager

import com.garlevan.adsmanager.admob.listener.AdMobInterstitialLoadCallback
import com.garlevan.adsmanager.listener.AdShowFullscreenCallback

class ShowInterstitialAdMobCallback(val listener: AdShowFullscreenCallback?) : AdMobInterstitialLoadCallback() {
    override fun onAdLoaded() {
        super.onAdLoaded()
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        listener?.onAdShowedFullScreenContent()
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        listener?.onAdDismissedFullScreenContent()
    }

    override fun onAdFailedToShowFullScreenContent(error: String) {
        super.onAdFailedToShowFullScreenContent(error)
        // A show error "x" reaches the listener as "Failed to show ad : x".
        listener?.onAdFailedToShowFullScreenContent("Failed to show ad : " + error)
    }

    override fun onAdFailedToLoad(error: String) {
        super.onAdFailedToLoad(error)
    }
}
