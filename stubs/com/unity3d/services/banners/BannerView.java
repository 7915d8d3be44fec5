/* Stand-in for Unity Ads banners (com.unity3d.services.banners, not served by a registry): plain, see adstandin.StandIn. */
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;
import adstandin.StandIn;

/** A banner: once loaded it shows the placeholder box with the word "Ad". */
public class BannerView extends FrameLayout {
    private final UnityBannerSize size;
    private Listener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.size = size;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void load() {
        StandIn.load(getContext(), () -> {
            StandIn.fill(this, size.height);
            if (listener != null) listener.onBannerLoaded(this);
        }, () -> { if (listener != null) listener.onBannerFailedToLoad(this, new BannerErrorInfo(StandIn.NETWORK_ERROR)); });
    }

    public static class Listener {
        public void onBannerLoaded(BannerView bannerAdView) {}
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {}
    }
}
