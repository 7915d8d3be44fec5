/*
 * Adapts Fan interstitial events to an optional AdShowFullscreenCallback, calling each superclass
 * default first. Display and dismissal become shown and dismissed, while clicks, loads and
 * impressions stay with the superclass.
 */
package com.garlevan.adsmanager

import com.garlevan.adsmanager.fan.listener.FanInterstitialAdListener
import com.garlevan.adsmanager.listener.AdShowFullscreenCallback

class ShowInterstitialFanListener(val listener: AdShowFullscreenCallback?) : FanInterstitialAdListener {
    override fun onAdClicked() {
        super.onAdClicked()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
    }

    override fun onLoggingImpression() {
        super.onLoggingImpression()
    }

    override fun onInterstitialDisplayed() {
        super.onInterstitialDisplayed()
        listener?.onAdShowedFullScreenContent()
    }

    override fun onInterstitialDismissed() {
        super.onInterstitialDismissed()
        listener?.onAdDismissedFullScreenContent()
    }

    override fun onError(adError: String) {
        super.onError(adError)
        // Every error reported here reaches the listener as a show failure, prefixed with "Failed
        // to show ad : ".
        listener?.onAdFailedToShowFullScreenContent("Failed to show ad : " + adError)
    }
}
