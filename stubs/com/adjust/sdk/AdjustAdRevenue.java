/* Stand-in for the Adjust SDK (com.adjust.sdk, not served by a registry): records nothing, sends nothing. */
package com.adjust.sdk;

public class AdjustAdRevenue {
    public AdjustAdRevenue(String source) {}

    public void setRevenue(Double revenue, String currency) {}

    public void setAdRevenueNetwork(String network) {}

    public void setAdRevenueUnit(String unit) {}

    public void setAdRevenuePlacement(String placement) {}
}
