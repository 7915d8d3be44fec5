/*
 * Name and on/off switch for one ad placement, read from JSON by Gson.
 */
package com.garlevan.adsmanager.server.model

import com.google.gson.annotations.SerializedName

/**
 * enabled stays false unless the JSON sets it.
 */
data class PlacementName(
    @SerializedName("placement_name")
    var placementName: String? = null,
    @SerializedName("enabled")
    var enabled: Boolean = false
)
