/* Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by a registry): plain, see adstandin.StandIn. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {}
    public void onAdImpression() {}
    public void onAdDismissedFullScreenContent() {}
    public void onAdFailedToShowFullScreenContent(AdError error) {}

}
