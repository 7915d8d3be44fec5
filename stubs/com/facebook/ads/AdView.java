/* Stand-in for Meta Audience Network (com.facebook.ads, not served by a registry): plain, see adstandin.StandIn. */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner: once loaded it shows the placeholder box with the word "Ad". */
public class AdView extends FrameLayout implements Ad {
    private final AdSize size;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.size = size;
    }

    public LoadConfig.Builder<AdListener> buildLoadAdConfig() {
        return new LoadConfig.Builder<>();
    }

    public void loadAd(LoadConfig<AdListener> config) {
        AdListener l = config.listener;
        adstandin.StandIn.load(getContext(), () -> {
            adstandin.StandIn.fill(this, size.height);
            if (l != null) { l.onAdLoaded(this); l.onLoggingImpression(this); }
        }, () -> { if (l != null) l.onError(this, AdError.NETWORK_ERROR); });
    }

    @Override
    public void destroy() {
        removeAllViews();
    }
}
