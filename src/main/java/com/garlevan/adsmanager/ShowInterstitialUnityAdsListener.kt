package com.garlevan.adsmanager

import com.garlevan.adsmanager.listener.AdShowFullscreenCallback
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

class ShowInterstitialUnityAdsListener(val listener: AdShowFullscreenCallback?) : IUnityAdsShowListener {
    override fun onUnityAdsShowStart(placementId: String) {

    }

    /**
     * The ad is reported as shown only on completion, not at start, for any completion state.
     */
    override fun onUnityAdsShowComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState) {
        listener?.onAdShowedFullScreenContent()
    }

    override fun onUnityAdsShowClick(placementId: String) {
        listener?.onAdClicked()
    }

    override fun onUnityAdsShowFailure(
        placementId: String,
        error: UnityAds.UnityAdsShowError,
        message: String
    ) {
        // Show failures use a "Failed to load ad" prefix.
        listener?.onAdFailedToShowFullScreenContent("Failed to load ad : " + message)
    }
}
