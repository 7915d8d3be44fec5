/* Stand-in for Meta Audience Network (com.facebook.ads, not served by a registry): plain, see adstandin.StandIn. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
        super(context);
    }

    @Override
    void shown(InterstitialAdListener l) {
        l.onInterstitialDisplayed(this);
        l.onLoggingImpression(this);
    }

    @Override
    void dismissed(InterstitialAdListener l) {
        l.onInterstitialDismissed(this);
    }
}
