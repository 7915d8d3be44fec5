/*
 * Forwards Fan rewarded-video events to the AdManager's current mAdShowRewardedCallback after each
 * superclass default runs. Impressions and loads are not forwarded. The callback is looked up per
 * event, so nothing is sent while it is null.
 */
package com.garlevan.adsmanager

import com.garlevan.adsmanager.fan.listener.FanRewardedAdListener
import com.garlevan.adsmanager.util.RewardItem

class ShowRewardVideoFanListener(val manager: AdManager) : FanRewardedAdListener {
    override fun onLoggingImpression() {
        super.onLoggingImpression()
    }

    override fun onRewardedVideoCompleted() {
        super.onRewardedVideoCompleted()
        // Completion always grants the same fixed reward: type "reward" with amount 10.
        manager.mAdShowRewardedCallback?.onAdEarnedReward(RewardItem("reward", 10))
    }

    override fun onRewardedVideoClosed() {
        super.onRewardedVideoClosed()
        manager.mAdShowRewardedCallback?.onAdDismissedFullScreenContent()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
    }

    override fun onAdClicked() {
        super.onAdClicked()
        manager.mAdShowRewardedCallback?.onAdClicked()
    }

    override fun onError(adError: String) {
        super.onError(adError)
        manager.mAdShowRewardedCallback?.onAdFailedToShowFullScreenContent("Failed to show ad : " + adError)
    }
}
