/* Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by a registry): plain, see adstandin.StandIn. */
package com.google.android.gms.ads;

import adstandin.StandIn;

/** What the app-open, interstitial and rewarded stand-ins share: the callback, and a show that works once. */
public abstract class FullScreenAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /** Shown, impression, the reward (if any), dismissed; a second show fails. */
    protected void showOnce(Runnable reward) {
        FullScreenContentCallback cb = fullScreenContentCallback;
        if (shown) {
            StandIn.post(() -> { if (cb != null) cb.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.")); });
            return;
        }
        shown = true;
        StandIn.show(() -> { if (cb != null) { cb.onAdShowedFullScreenContent(); cb.onAdImpression(); } }, reward,
                () -> { if (cb != null) cb.onAdDismissedFullScreenContent(); });
    }
}
