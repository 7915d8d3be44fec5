package com.garlevan.adsmanager.admob.listener

import com.garlevan.adsmanager.admob.enums.RewardAdItem

/**
 * Abstract base class for receiving notifications that indicate whether the ad was loaded
 * successfully.
 */
abstract class AdMobRewardedLoadCallback {

    /** Called when an rewarded ad is successfully loaded. */
    open fun onRewardedAdLoaded() {}

    /**
     * Called when an ad request failed.
     *
     * @param error error message
     */
    open fun onRewardedAdFailedToLoad(error: String) {}

    /**
     * Called when Ad is dismissed.
     */
    open fun onAdDismissedFullScreenContent() {}

    /**
     * Called when the ad failed to show full screen content.
     */
    open fun onAdFailedToShowFullScreenContent(error: String) {}

    /**
     * Called when the ad impression has been recorded. An impression is recorded whenever
     * 1) the onAdImpression() event is fired for a banner ad, 2) for a full-screen ad such as an
     * interstitial, native/interstitial, or rewarded video, when it is shown.
     */
    open fun onAdImpression() {}

    /**
     * Called when the ad is shown.
     */
    open fun onAdShowedFullScreenContent() {}

    /**
     * Called when a reward is earned
     */
    open fun onUserEarnedReward(rewardItem: RewardAdItem) {}
}
