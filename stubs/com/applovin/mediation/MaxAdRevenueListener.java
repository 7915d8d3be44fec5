/* Stand-in for AppLovin MAX (com.applovin, not served by a registry): plain, see adstandin.StandIn. */
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
