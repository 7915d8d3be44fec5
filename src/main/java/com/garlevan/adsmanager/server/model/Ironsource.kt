/*
 * Gson mapping of one network's app key plus a PlacementName per ad format, including rewarded
 * video and offerwall.
 */
package com.garlevan.adsmanager.server.model

import com.google.gson.annotations.SerializedName

/**
 * Only appKey defaults to null; each format defaults to a disabled, unnamed PlacementName.
 */
data class Ironsource(
    @SerializedName("app_key")
    var appKey: String? = null,
    @SerializedName("banner")
    var banner: PlacementName? = PlacementName(),
    @SerializedName("interstitial")
    var interstitial: PlacementName? = PlacementName(),
    @SerializedName("rewarded_video")
    var rewardedVideo: PlacementName? = PlacementName(),
    @SerializedName("offerwall")
    var offerwall: PlacementName? = PlacementName()
)
