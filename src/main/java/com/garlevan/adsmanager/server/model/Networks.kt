/*
 * Root of the per-network settings: Gson reads each network's object from its lowercase JSON key
 * into the matching model.
 */
package com.garlevan.adsmanager.server.model

import com.google.gson.annotations.SerializedName

/**
 * A network key absent from the JSON keeps these default instances.
 */
data class Networks(
    @SerializedName("admob")
    var admob: Admob? = Admob(),
    @SerializedName("fan")
    var fan: Fan? = Fan(),
    @SerializedName("max")
    var max: Max? = Max(),
    @SerializedName("unity")
    var unity: Unity? = Unity(),
    @SerializedName("ironsource")
    var ironsource: Ironsource? = Ironsource()
)
