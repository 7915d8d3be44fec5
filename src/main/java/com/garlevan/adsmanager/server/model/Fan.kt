/*
 * Gson mapping that gives each ad format a PlacementName read from its snake_case JSON key.
 */
package com.garlevan.adsmanager.server.model

import com.google.gson.annotations.SerializedName

/**
 * Defaulting each format to a new PlacementName means a format missing from the JSON stays
 * disabled and unnamed rather than null.
 */
data class Fan(
    @SerializedName("banner")
    var banner: PlacementName? = PlacementName(),
    @SerializedName("native_banner")
    var nativeBanner: PlacementName? = PlacementName(),
    @SerializedName("native")
    var native: PlacementName? = PlacementName(),
    @SerializedName("medium_rectangle")
    var mediumRectangle: PlacementName? = PlacementName(),
    @SerializedName("interstitial")
    var interstitial: PlacementName? = PlacementName(),
    @SerializedName("rewarded")
    var rewarded: PlacementName? = PlacementName()
)
