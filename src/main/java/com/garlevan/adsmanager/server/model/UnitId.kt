/*
 * Gson maps an ad unit's id and its enabled flag, which defaults to false.
 */
package com.garlevan.adsmanager.server.model

import com.google.gson.annotations.SerializedName

data class UnitId (
    @SerializedName("unit_id")
    var unitId: String? = null,
    @SerializedName("enabled")
    var enabled: Boolean = false
)
