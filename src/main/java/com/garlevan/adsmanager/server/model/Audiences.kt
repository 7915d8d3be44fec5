package com.garlevan.adsmanager.server.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one audience's settings; the three interval fields default to 0, enabled to false,
 * and networks to a fresh Networks().
 */
data class Audiences(
    @SerializedName("app_id")
    var appId: String? = null,

    @SerializedName("audience")
    var audience: String? = null,

    @SerializedName("interval")
    var interval: Int = 0,

    @SerializedName("backbutton_interval")
    var backButtonInterval: Int = 0,

    @SerializedName("scroll_interval")
    var scrollInterval: Int = 0,

    @SerializedName("enabled")
    var enabled: Boolean = false,

    @SerializedName("networks")
    var networks: Networks? = Networks()

)
