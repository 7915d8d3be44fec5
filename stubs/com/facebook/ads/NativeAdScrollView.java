/* Stand-in for Meta Audience Network (com.facebook.ads, not served by a registry): plain, see adstandin.StandIn. */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** A strip of native ads: one placeholder box with the word "Ad". */
public class NativeAdScrollView extends LinearLayout {
    public NativeAdScrollView(Context context, NativeAdsManager manager, int heightDp) {
        super(context);
        adstandin.StandIn.fill(this, heightDp);
    }
}
