/* Stand-in for AppLovin MAX (com.applovin, not served by a registry): plain, see adstandin.StandIn. */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The binder's layout; rendering puts the title "Ad" and the placeholder box in the media slot. */
public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutId, this, true);
    }

    void render() {
        TextView title = findViewById(binder.titleId);
        if (title != null) title.setText("Ad");
        ViewGroup media = findViewById(binder.mediaId);
        if (media != null) adstandin.StandIn.fill(media, 0);
    }
}
