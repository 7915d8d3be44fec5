/* Stand-in for Unity Ads banners (com.unity3d.services.banners, not served by a registry): plain, see adstandin.StandIn. */
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public final String errorMessage;

    public BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
