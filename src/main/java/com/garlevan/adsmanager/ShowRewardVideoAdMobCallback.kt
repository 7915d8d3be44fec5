/*
 * Bridges AdMob rewarded events to whatever callback the AdManager holds in
 * mAdShowRewardedCallback. That field is read fresh at each event, so a callback swapped in later
 * still receives them. Each override runs the superclass handler first.
 */
package com.garlevan.adsmanager

import com.garlevan.adsmanager.admob.enums.RewardAdItem
import com.garlevan.adsmanager.admob.listener.AdMobRewardedLoadCallback
import com.garlevan.adsmanager.util.RewardItem

class ShowRewardVideoAdMobCallback(val manager: AdManager) : AdMobRewardedLoadCallback() {
    override fun onRewardedAdLoaded() {
        super.onRewardedAdLoaded()

    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        manager.mAdShowRewardedCallback?.onRewardAdClosed()
    }
    override fun onRewardedAdFailedToLoad(error: String) {
        super.onRewardedAdFailedToLoad(error)
        manager.mAdShowRewardedCallback?.onAdFailedToShowFullScreenContent("Failed to load ad : " + error)
    }

    override fun onUserEarnedReward(rewardItem: RewardAdItem) {
        super.onUserEarnedReward(rewardItem)
        // The AdMob reward's type and amount are copied into the library's own RewardItem.
        manager.mAdShowRewardedCallback?.onAdEarnedReward(RewardItem(rewardItem.type, rewardItem.amount))
    }

}
