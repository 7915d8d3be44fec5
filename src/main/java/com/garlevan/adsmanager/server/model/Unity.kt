/*
 * Gson model that nests three UnitId slots under a game id.
 */
package com.garlevan.adsmanager.server.model

import com.google.gson.annotations.SerializedName

/**
 * Each slot starts as a fresh disabled UnitId, but an explicit JSON null still sets it to null.
 */
data class Unity (
    @SerializedName("game_id")
    var gameId :String? = null,
    @SerializedName("banner")
    var banner: UnitId? = UnitId(),
    @SerializedName("interstitial")
    var interstitial: UnitId? = UnitId(),
    @SerializedName("rewarded")
    var rewarded: UnitId? = UnitId(),
)
