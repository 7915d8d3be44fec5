/*
 * Relays AppLovin MAX interstitial events to an optional AdShowFullscreenCallback. When the ad
 * closes, it also asks the AdManager to load the next interstitial. Load results and clicks are
 * ignored here.
 */
package com.garlevan.adsmanager

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.garlevan.adsmanager.listener.AdShowFullscreenCallback

class ShowInterstitialMaxAdListener(val listener: AdShowFullscreenCallback?, val manager: AdManager) : MaxAdListener {
    override fun onAdLoaded(ad: MaxAd?) {

    }

    override fun onAdDisplayed(ad: MaxAd?) {
        listener?.onAdShowedFullScreenContent()
    }

    override fun onAdHidden(ad: MaxAd?) {
        // Load the next interstitial as soon as this one is closed
        manager.loadMaxInterstitialAd()
        // The listener is told of the dismissal only after the reload has been requested.
        listener?.onAdDismissedFullScreenContent()
    }

    override fun onAdClicked(ad: MaxAd?) {
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {

    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        // A null MaxError passes a null message through to the listener.
        listener?.onAdFailedToShowFullScreenContent(error?.message)
    }
}
