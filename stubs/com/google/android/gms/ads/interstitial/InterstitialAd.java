/* Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by a registry): plain, see adstandin.StandIn. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import adstandin.StandIn;

public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        StandIn.load(context, () -> callback.onAdLoaded(new InterstitialAd()),
                () -> callback.onAdFailedToLoad(LoadAdError.network()));
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /** Shows once: shown, impression, dismissed; a second show fails. */
    public void show(Activity activity) {
        FullScreenContentCallback cb = fullScreenContentCallback;
        if (shown) {
            StandIn.post(() -> { if (cb != null) cb.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.")); });
            return;
        }
        shown = true;
        StandIn.show(() -> { if (cb != null) { cb.onAdShowedFullScreenContent(); cb.onAdImpression(); } }, null,
                () -> { if (cb != null) cb.onAdDismissedFullScreenContent(); });
    }
}
