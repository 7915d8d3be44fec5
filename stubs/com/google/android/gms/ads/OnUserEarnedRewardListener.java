/* Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by a registry): plain, see adstandin.StandIn. */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
