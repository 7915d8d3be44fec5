/* Stand-in for Meta Audience Network (com.facebook.ads, not served by a registry): plain, see adstandin.StandIn. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context);
    }

    public String getAdBodyText() { return null; }

    public void registerViewForInteraction(View view, MediaView media, MediaView icon, List<View> clickableViews) {
        register(media, clickableViews);
    }
}
