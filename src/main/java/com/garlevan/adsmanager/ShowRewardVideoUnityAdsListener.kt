/*
 * Turns Unity Ads show events for a rewarded video into calls on the AdManager's current
 * mAdShowRewardedCallback. Show start is ignored, and completion decides between reward-plus-close
 * and close only. Clicks and failures pass straight through.
 */
package com.garlevan.adsmanager

import com.garlevan.adsmanager.util.RewardItem
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

class ShowRewardVideoUnityAdsListener(val manager: AdManager) : IUnityAdsShowListener {
    override fun onUnityAdsShowStart(placementId: String) {

    }

    /**
     * COMPLETED grants a fixed reward of 10 "reward", then reports the close; SKIPPED reports a
     * close only, and any other or null state is ignored.
     */
    override fun onUnityAdsShowComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState?) {
        when (state) {
            UnityAds.UnityAdsShowCompletionState.COMPLETED -> {
                manager.mAdShowRewardedCallback?.onAdEarnedReward(RewardItem("reward", 10))
                // The reward is delivered before the close, so a receiver reacting to the close
                // already has the reward.
                manager.mAdShowRewardedCallback?.onRewardAdClosed()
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
        // The error code is dropped, and only Unity's message follows the fixed prefix.
        manager.mAdShowRewardedCallback?.onAdFailedToShowFullScreenContent("Failed to load ad : " + message)
    }
}
