/* Stand-in for AppLovin MAX (com.applovin, not served by a registry): plain, see adstandin.StandIn. */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import adstandin.StandIn;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxAdRevenueListener revenueListener;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /** Online, the ad is handed over for manual rendering (no view); offline, a network error. */
    public void loadAd() {
        StandIn.load(context, () -> { if (listener != null) listener.onNativeAdLoaded(null, new MaxAd(adUnitId)); },
                () -> { if (listener != null) listener.onNativeAdLoadFailed(adUnitId, MaxError.NETWORK); });
    }

    public boolean render(MaxNativeAdView view, MaxAd ad) {
        view.render();
        if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        return true;
    }

    public void destroy(MaxAd ad) {}

    public void destroy() {}
}
