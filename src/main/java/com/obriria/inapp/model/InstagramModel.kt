/*
 * Holds an Instagram-related record read by Gson, with each property bound to the JSON key in its
 * SerializedName annotation, such as _id to id and short_description to shortDescription. Because
 * every constructor parameter has a default, Kotlin emits a no-argument constructor. Gson can
 * start from these defaults, so keys missing from the payload leave the strings and Long fields
 * null and available false.
 */
package com.obriria.inapp.model

import com.google.gson.annotations.SerializedName

data class InstagramModel(

        @SerializedName(value = "_id")
        var id: String? = null,

        @SerializedName(value = "icon")
        var icon: String? = null,

        @SerializedName(value = "name")
        var name: String? = null,

        @SerializedName(value = "username")
        var username: String? = null,

        @SerializedName(value = "short_description")
        var shortDescription: String? = null,

        @SerializedName(value = "call_to_action")
        var callToAction: String? = null,

        @SerializedName(value = "available")
        var available: Boolean = false,

        @SerializedName(value = "created_at")
        var createdAt: Long? = null,

        @SerializedName(value = "updated")
        var updated: Long? = null,

        @SerializedName(value = "privacy")
        var privacy: String? = null,

        @SerializedName(value = "token")
        var token: String? = null
)
