/* Stand-in for Meta Audience Network (com.facebook.ads, not served by a registry): plain, see adstandin.StandIn. */
package com.facebook.ads;

import android.content.Context;

public class NativeAdsManager {
    private final Context context;
    private Listener listener;

    public interface Listener {
        void onAdsLoaded();
        void onAdError(AdError error);
    }

    /**
     * This stub ignores placementId and count, unlike Audience Network, which requests up to count
     * ads for that placement.
     */
    public NativeAdsManager(Context context, String placementId, int count) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        adstandin.StandIn.load(context, () -> { if (listener != null) listener.onAdsLoaded(); },
                () -> { if (listener != null) listener.onAdError(AdError.NETWORK_ERROR); });
    }
}
