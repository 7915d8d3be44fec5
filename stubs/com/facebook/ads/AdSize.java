/* Stand-in for Meta Audience Network (com.facebook.ads, not served by a registry): plain, see adstandin.StandIn. */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
