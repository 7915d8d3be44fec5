/*
 * Relays Unity Ads show events for an interstitial to an optional AdShowFullscreenCallback: start
 * becomes shown, completion becomes dismissed and clicks pass through. Nothing here loads ads, so
 * only the show phase is reported.
 */
package com.garlevan.adsmanager

import com.garlevan.adsmanager.listener.AdShowFullscreenCallback
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

class ShowInterstitialUnityAdsListener(val listener: AdShowFullscreenCallback?) : IUnityAdsShowListener {
    override fun onUnityAdsShowStart(placementId: String) {
        listener?.onAdShowedFullScreenContent()
    }

    /**
     * Completion, whatever its state, is reported as dismissal.
     */
    override fun onUnityAdsShowComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState) {
        listener?.onAdDismissedFullScreenContent()
    }

    override fun onUnityAdsShowClick(placementId: String) {
        listener?.onAdClicked()
    }

    override fun onUnityAdsShowFailure(
        placementId: String,
        error: UnityAds.UnityAdsShowError,
        message: String
    ) {
        // Unity's error code is dropped, and only its message, after a fixed prefix, reaches the
        // listener.
        listener?.onAdFailedToShowFullScreenContent("Failed to load ad : " + message)
    }
}
