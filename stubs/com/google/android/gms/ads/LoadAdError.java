/* Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by a registry): plain, see adstandin.StandIn. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The SDK's code for a request that failed for want of network. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    public static LoadAdError network() {
        return new LoadAdError(ERROR_CODE_NETWORK_ERROR, adstandin.StandIn.NETWORK_ERROR);
    }
}
