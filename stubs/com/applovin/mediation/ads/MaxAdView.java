/* Stand-in for AppLovin MAX (com.applovin, not served by a registry): plain, see adstandin.StandIn. */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import adstandin.StandIn;

/** A banner: once loaded it shows the placeholder box with the word "Ad". */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.load(getContext(), () -> {
            StandIn.fill(this, 0);
            if (listener != null) listener.onAdLoaded(new MaxAd(adUnitId));
        }, () -> { if (listener != null) listener.onAdLoadFailed(adUnitId, MaxError.NETWORK); });
    }
}
