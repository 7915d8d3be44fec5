/* Stand-in for AppLovin MAX (com.applovin, not served by a registry): plain, see adstandin.StandIn. */
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import java.util.HashMap;
import java.util.Map;

/** One instance per unit; the reward is one "reward" (amount 1), as no ad server sets it. */
public class MaxRewardedAd extends MaxFullscreenAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId, activity);
            instances.put(adUnitId, ad);
        }
        return ad;
    }

    @Override
    void reward(MaxAdListener l, MaxAd shown) {
        if (l instanceof MaxRewardedAdListener) {
            MaxRewardedAdListener r = (MaxRewardedAdListener) l;
            r.onRewardedVideoStarted(shown);
            r.onRewardedVideoCompleted(shown);
            r.onUserRewarded(shown, new MaxReward("reward", 1));
        }
    }
}
