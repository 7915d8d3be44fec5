/*
 * Translates IronSource rewarded-video events into calls on the AdManager's current
 * mAdShowRewardedCallback, and logs end, failure and reward through AppLogDebug under
 * AdManager.TAG. Click, open, start and availability events reach only the superclass defaults.
 * Each forwarded event reads the callback anew and is dropped when it is null.
 */
package com.garlevan.adsmanager

import com.norriro.utils.AppLogDebug
import com.garlevan.adsmanager.ironsource.format.IronSourcePlacement
import com.garlevan.adsmanager.ironsource.listener.IronSourceRewardedVideoListener
import com.garlevan.adsmanager.util.RewardItem

class ShowRewardVideoIronSourceListener(val manager: AdManager) : IronSourceRewardedVideoListener {

    override fun onRewardedVideoAdClicked(placement: IronSourcePlacement?) {
        super.onRewardedVideoAdClicked(placement)
    }

    override fun onRewardedVideoAdOpened() {
        super.onRewardedVideoAdOpened()
    }

    override fun onRewardedVideoAdStarted() {
        super.onRewardedVideoAdStarted()
    }

    override fun onRewardedVideoAvailabilityChanged(available: Boolean) {
        super.onRewardedVideoAvailabilityChanged(available)
    }

    override fun onRewardedVideoAdEnded() {
        super.onRewardedVideoAdEnded()
        // The end of playback is reported with true, separately from the close and the reward,
        // which arrive through their own events.
        manager.mAdShowRewardedCallback?.onAdVideoEnded(true)
        AppLogDebug.d(AdManager.TAG, "RewardedVideo  onRewardedVideoAdEnded()")
    }

    override fun onRewardedVideoAdShowFailed(error: String?) {
        super.onRewardedVideoAdShowFailed(error)
        manager.mAdShowRewardedCallback?.onAdFailedToShowFullScreenContent(
            "Failed to show ad : " + error)
        AppLogDebug.d(AdManager.TAG, "RewardedVideo  onRewardedVideoAdShowFailed($error)")
    }

    override fun onRewardedVideoAdClosed() {
        super.onRewardedVideoAdClosed()
        manager.mAdShowRewardedCallback?.onRewardAdClosed()
    }

    override fun onRewardedVideoAdRewarded(placement: IronSourcePlacement?) {
        super.onRewardedVideoAdRewarded(placement)
        // Reward name and amount are taken from the placement, so one with mRewardName "coins" and
        // mRewardAmount 5 yields RewardItem("coins", 5).
        manager.mAdShowRewardedCallback?.onAdEarnedReward(
            RewardItem(placement!!.mRewardName,
                placement.mRewardAmount))
        AppLogDebug.d(AdManager.TAG,
            "RewardedVideo  onRewardedVideoAdRewarded(User earned the reward : ${placement!!.mRewardAmount})")
    }
}
