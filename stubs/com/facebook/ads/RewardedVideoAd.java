/* Stand-in for Meta Audience Network (com.facebook.ads, not served by a registry): plain, see adstandin.StandIn. */
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {
    public RewardedVideoAd(Context context, String placementId) {
        super(context);
    }

    @Override
    void shown(RewardedVideoAdListener l) {
        l.onLoggingImpression(this);
    }

    @Override
    void reward(RewardedVideoAdListener l) {
        l.onRewardedVideoCompleted();
    }

    @Override
    void dismissed(RewardedVideoAdListener l) {
        l.onRewardedVideoClosed();
    }
}
