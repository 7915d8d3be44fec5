/* Stand-in for AppLovin MAX (com.applovin, not served by a registry): plain, see adstandin.StandIn. */
package com.applovin.mediation.ads;

import android.content.Context;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import adstandin.StandIn;

/** What the full-screen MAX stand-ins share: load while online, show once, then hidden. */
public abstract class MaxFullscreenAd {
    private final String adUnitId;
    private final Context context;
    MaxAdListener listener;
    private MaxAd ad;

    MaxFullscreenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Success here rests only on connectivity, unlike AppLovin MAX, whose load can also fail when
     * its ad server returns no fill.
     */
    public void loadAd() {
        StandIn.load(context, () -> {
            ad = new MaxAd(adUnitId);
            if (listener != null) listener.onAdLoaded(ad);
        }, () -> { if (listener != null) listener.onAdLoadFailed(adUnitId, MaxError.NETWORK); });
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd() {
        MaxAdListener l = listener;
        MaxAd shown = ad;
        ad = null;
        if (shown == null) {
            StandIn.post(() -> { if (l != null) l.onAdDisplayFailed(null, new MaxError("The ad is not ready")); });
            return;
        }
        StandIn.show(() -> { if (l != null) l.onAdDisplayed(shown); }, () -> reward(l, shown),
                () -> { if (l != null) l.onAdHidden(shown); });
    }

    void reward(MaxAdListener l, MaxAd shown) {}
}
