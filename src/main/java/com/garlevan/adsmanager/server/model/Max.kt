/*
 * Gson mapping that holds one UnitId per ad format, including app open, each read from its
 * snake_case JSON key.
 */
package com.garlevan.adsmanager.server.model

import com.google.gson.annotations.SerializedName

/**
 * Each field starts as a new UnitId(), so a key absent from the JSON keeps that default.
 */
data class Max(
    @SerializedName("app_open")
    var appOpen: UnitId? = UnitId(),
    @SerializedName("banner")
    var banner: UnitId? = UnitId(),
    @SerializedName("native_banner")
    var nativeBanner: UnitId? = UnitId(),
    @SerializedName("native")
    var native: UnitId? = UnitId(),
    @SerializedName("interstitial")
    var interstitial: UnitId? = UnitId(),
    @SerializedName("rewarded")
    var rewarded: UnitId? = UnitId()
)
