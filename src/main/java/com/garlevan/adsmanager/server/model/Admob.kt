package com.garlevan.adsmanager.server.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of ad unit ids per AdMob format; each nullable field maps to the snake_case key above
 * it and starts as a fresh UnitId().
 */
data class Admob(

    @SerializedName("app_open")
    var appOpen: UnitId? = UnitId(),

    @SerializedName("banner")
    var banner: UnitId? = UnitId(),

    @SerializedName("native")
    var native: UnitId? = UnitId(),

    @SerializedName("interstitial")
    var interstitial: UnitId? = UnitId(),

    @SerializedName("rewarded_interstitial")
    var rewardedInterstitial: UnitId? = UnitId(),

    @SerializedName("rewarded")
    var rewarded: UnitId? = UnitId()
)
