/* Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by a registry): plain, see adstandin.StandIn. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import adstandin.StandIn;

/** The reward is one "reward" item (amount 1), as no ad server sets it. */
public class RewardedAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        StandIn.load(context, () -> callback.onAdLoaded(new RewardedAd()),
                () -> callback.onAdFailedToLoad(LoadAdError.network()));
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        FullScreenContentCallback cb = fullScreenContentCallback;
        if (shown) {
            StandIn.post(() -> { if (cb != null) cb.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.")); });
            return;
        }
        shown = true;
        RewardItem item = new RewardItem() {
            public int getAmount() { return 1; }
            public String getType() { return "reward"; }
        };
        StandIn.show(() -> { if (cb != null) { cb.onAdShowedFullScreenContent(); cb.onAdImpression(); } },
                () -> { if (listener != null) listener.onUserEarnedReward(item); },
                () -> { if (cb != null) cb.onAdDismissedFullScreenContent(); });
    }
}
