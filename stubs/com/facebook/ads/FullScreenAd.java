/* Stand-in for Meta Audience Network (com.facebook.ads, not served by a registry): plain, see adstandin.StandIn. */
package com.facebook.ads;

import android.content.Context;

/** What the interstitial and rewarded stand-ins share: load while online, show once. */
public abstract class FullScreenAd<L extends AdListener> implements Ad {
    private final Context context;
    L listener;
    private boolean loaded;

    FullScreenAd(Context context) {
        this.context = context;
    }

    public LoadConfig.Builder<L> buildLoadAdConfig() {
        return new LoadConfig.Builder<>();
    }

    public void loadAd(LoadConfig<L> config) {
        listener = config.listener;
        adstandin.StandIn.load(context, () -> {
            loaded = true;
            if (listener != null) listener.onAdLoaded(this);
        }, () -> { if (listener != null) listener.onError(this, AdError.NETWORK_ERROR); });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded || listener == null) return false;
        loaded = false;
        L l = listener;
        adstandin.StandIn.show(() -> shown(l), () -> reward(l), () -> dismissed(l));
        return true;
    }

    abstract void shown(L l);

    void reward(L l) {}

    abstract void dismissed(L l);

    @Override
    public void destroy() {
        loaded = false;
    }
}
