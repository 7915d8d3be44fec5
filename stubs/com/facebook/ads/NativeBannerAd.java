/* Stand-in for Meta Audience Network (com.facebook.ads, not served by a registry): plain, see adstandin.StandIn. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import java.util.List;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context);
    }

    public void registerViewForInteraction(View view, MediaView icon, List<View> clickableViews) {
        register(icon, clickableViews);
    }
}
