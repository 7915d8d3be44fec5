/* Stand-in for the ironSource mediation SDK (not served by a registry): plain, see adstandin.StandIn. */
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize(50);
    public static final ISBannerSize LARGE = new ISBannerSize(90);
    public static final ISBannerSize RECTANGLE = new ISBannerSize(250);
    public static final ISBannerSize SMART = new ISBannerSize(50);
    final int height;

    private ISBannerSize(int height) {
        this.height = height;
    }
}
