/*
 * Gson-mapped wrapper holding a type string and an availability flag plus nested AppModel and
 * InstagramModel entries, which default to empty instances when their keys are absent.
 */
package com.obriria.inapp.model

import com.google.gson.annotations.SerializedName

data class InAppModel(

        @SerializedName(value = "type")
        var type: String? = null,

        @SerializedName(value = "available")
        var available: Boolean = false,

        @SerializedName(value = "app")
        var app: AppModel? = AppModel(),

        @SerializedName(value = "instagram")
        var instagram: InstagramModel? = InstagramModel()
)
