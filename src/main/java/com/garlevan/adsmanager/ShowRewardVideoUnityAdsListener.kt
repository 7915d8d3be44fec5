package com.garlevan.adsmanager

import com.garlevan.adsmanager.util.RewardItem
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

class ShowRewardVideoUnityAdsListener(val manager: AdManager) : IUnityAdsShowListener {
    override fun onUnityAdsShowStart(placementId: String) {

    }

    /**
     * Only COMPLETED grants a fixed reward of 10 "reward", without a close; SKIPPED reports a
     * close, and any other or null state is ignored.
     */
    override fun onUnityAdsShowComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState?) {
        when (state) {
            UnityAds.UnityAdsShowCompletionState.COMPLETED -> {
                manager.mAdShowRewardedCallback?.onAdEarnedReward(RewardItem("reward", 10))
            }

            UnityAds.UnityAdsShowCompletionState.SKIPPED -> {
                manager.mAdShowRewardedCallback?.onRewardAdClosed()
            }

            else -> {}
        }
    }

    override fun onUnityAdsShowClick(placementId: String) {
        manager.mAdShowRewardedCallback?.onAdClicked()
    }

    override fun onUnityAdsShowFailure(placementId: String, error: UnityAds.UnityAdsShowError, message: String) {
        // Show failures use a "Failed to load ad" prefix.
        manager.mAdShowRewardedCallback?.onAdFailedToShowFullScreenContent("Failed to load ad : " + message)
    }
}
