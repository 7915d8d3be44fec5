/* Stand-in for Unity Ads banners (com.unity3d.services.banners, not served by a registry): plain, see adstandin.StandIn. */
package com.unity3d.services.banners;

public class UnityBannerSize {
    final int height;

    public UnityBannerSize(int width, int height) {
        this.height = height;
    }
}
