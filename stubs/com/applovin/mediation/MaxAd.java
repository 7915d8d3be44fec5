/* Stand-in for AppLovin MAX (com.applovin, not served by a registry): plain, see adstandin.StandIn. */
package com.applovin.mediation;

/** A loaded ad of a unit; no network pays for it, so its revenue is 0. */
public class MaxAd {
    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public double getRevenue() { return 0; }
    public String getNetworkName() { return "AppLovin"; }
    public String getAdUnitId() { return adUnitId; }
    public String getPlacement() { return null; }
}
