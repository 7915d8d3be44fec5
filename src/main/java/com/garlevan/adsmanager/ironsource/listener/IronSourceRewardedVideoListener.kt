package com.garlevan.adsmanager.ironsource.listener

import com.garlevan.adsmanager.ironsource.format.IronSourcePlacement

/**
 * Every callback defaults to a no-op, so implementers override only what they use. The rewarded
 * and clicked events pass a nullable placement, so handlers must cope with null before reading it.
 */
interface IronSourceRewardedVideoListener {
    /**
     * Invoked when the availability of a rewarded video ad changes.
     */
    fun onRewardedVideoAvailabilityChanged(availability: Boolean) {}

    /**
     * The Rewarded Video ad view has opened.
     */
    fun onRewardedVideoAdOpened() {}

    /**
     * The Rewarded Video ad view has been closed.
     */
    fun onRewardedVideoAdClosed() {}

    /**
     * Invoked when the video ad starts playing.
     */
    fun onRewardedVideoAdStarted() {}

    /**
     * Invoked when the video ad finishes playing.
     */
    fun onRewardedVideoAdEnded() {}

    /**
     * Invoked when the user completed the video and should be rewarded.
     * @param placement - the Placement the user completed a video from.
     */
    fun onRewardedVideoAdRewarded(placement: IronSourcePlacement?) {}

    /**
     * Invoked when the Rewarded Video failed to show
     */
    fun onRewardedVideoAdShowFailed(error: String?) {}

    /**
     * Invoked when the end user clicked on the RewardedVideo ad
     * @param placement - the Placement of the clicked ad.
     */
    fun onRewardedVideoAdClicked(placement: IronSourcePlacement?) {}
}
