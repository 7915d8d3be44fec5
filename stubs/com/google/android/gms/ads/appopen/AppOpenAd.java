/* Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by a registry): plain, see adstandin.StandIn. */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import adstandin.StandIn;

public class AppOpenAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        StandIn.load(context, () -> callback.onAdLoaded(new AppOpenAd()),
                () -> callback.onAdFailedToLoad(LoadAdError.network()));
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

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

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {}
        public void onAdFailedToLoad(LoadAdError error) {}
    }
}
