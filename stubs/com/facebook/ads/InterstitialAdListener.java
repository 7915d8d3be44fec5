/* Stand-in for Meta Audience Network (com.facebook.ads, not served by a registry): plain, see adstandin.StandIn. */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);
    void onInterstitialDismissed(Ad ad);
}
