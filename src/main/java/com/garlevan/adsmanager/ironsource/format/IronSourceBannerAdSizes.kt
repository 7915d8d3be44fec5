/*
 * Banner sizes that IronSourceBannerView.setAdSize maps onto the SDK's ISBannerSize values.
 */
package com.garlevan.adsmanager.ironsource.format

enum class IronSourceBannerAdSizes {

    BANNER,

    SMART,

    LARGE,

    RECTANGLE,

}
