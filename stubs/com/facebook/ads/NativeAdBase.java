/* Stand-in for Meta Audience Network (com.facebook.ads, not served by a registry): plain, see adstandin.StandIn. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import java.util.List;

/** A native ad whose title is "Ad"; its media view shows the placeholder box once registered. */
public abstract class NativeAdBase implements Ad {
    private final Context context;

    NativeAdBase(Context context) {
        this.context = context;
    }

    public LoadConfig.Builder<NativeAdListener> buildLoadAdConfig() {
        return new LoadConfig.Builder<>();
    }

    public void loadAd(LoadConfig<NativeAdListener> config) {
        NativeAdListener l = config.listener;
        adstandin.StandIn.load(context, () -> {
            if (l != null) { l.onAdLoaded(this); l.onMediaDownloaded(this); }
        }, () -> { if (l != null) l.onError(this, AdError.NETWORK_ERROR); });
    }

    public String getAdvertiserName() { return "Ad"; }
    public String getSponsoredTranslation() { return "Sponsored"; }
    public String getAdSocialContext() { return null; }
    public String getAdCallToAction() { return null; }
    public boolean hasCallToAction() { return false; }

    void register(MediaView media, List<View> clickableViews) {
        if (media != null) adstandin.StandIn.fill(media, 0);
    }

    public void unregisterView() {}

    @Override
    public void destroy() {}
}
