/* Stand-in for the ironSource mediation SDK (not served by a registry): plain, see adstandin.StandIn. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;
import com.ironsource.mediationsdk.sdk.BannerListener;

/** A banner: once loaded it shows the placeholder box with the word "Ad". */
public class IronSourceBannerLayout extends FrameLayout {
    final ISBannerSize size;
    private BannerListener bannerListener;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }

    public BannerListener getBannerListener() {
        return bannerListener;
    }

    public void setBannerListener(BannerListener listener) {
        bannerListener = listener;
    }
}
