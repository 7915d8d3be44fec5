/*
 * Lists the ad unit kinds, each paired with its placement string.
 */
package com.garlevan.adsmanager.ironsource.format

enum class IronSourceAdUnits(val placement : String) {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    REWARDED_VIDEO("rewardedVideo"),
    OFFERWALL("offerwall"),
}
