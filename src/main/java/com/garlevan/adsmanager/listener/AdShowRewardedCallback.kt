package com.garlevan.adsmanager.listener

import com.garlevan.adsmanager.util.RewardItem

/**
 * Adds reward and close events to the full-screen show hooks.
 */
abstract class AdShowRewardedCallback : AdShowFullscreenCallback() {
    /**
     * Called when close rewarded
     */
    open fun onRewardAdClosed() {}

    /**
     * Called when the user earned the reward.
     */
    open fun onAdEarnedReward(reward: RewardItem) {}

}
